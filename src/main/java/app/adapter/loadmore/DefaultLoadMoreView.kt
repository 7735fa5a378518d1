/*
 * Provides the view parts of a load-more footer: f inflates the brvah_quick_view_load_more layout
 * into the parent through a_2.a, and e, b, c and d each fetch one child of that layout from the
 * holder by id: the loading, load-complete, load-end and load-fail views.
 */
package app.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.loadmore.b_2
import n5.a_2

class DefaultLoadMoreView : b_2() {
    override fun f(parent: ViewGroup): View {
        return a_2.a(parent, R.layout.brvah_quick_view_load_more)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun b(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
