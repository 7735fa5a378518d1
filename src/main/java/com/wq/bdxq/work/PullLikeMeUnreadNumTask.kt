package com.wq.bdxq.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.UpdateNewLikeMeUnReadNumEvent
import com.wq.bdxq.utils.Logger
import org.greenrobot.eventbus.EventBus

class PullLikeMeUnreadNumTask(ctx: Context, wp: WorkerParameters) : CoroutineWorker(ctx, wp) {
    override suspend fun doWork(): Result {
        return try {
            val api = DemoApplication.instance.api
            val data = api.getAddedLikeNum()
            if(data.isSuccess){
                Logger.logInfo("PullLikeNum","success 喜欢我的 unread num=${data.data!!.num}")
                EventBus.getDefault().post(UpdateNewLikeMeUnReadNumEvent(data.data!!.num))
                Result.success()
            }else{
                Logger.logInfo("PullLikeNum","fail 喜欢我的 unread num")
                Result.failure()
            }
        }catch (e: Throwable){
            Logger.logInfo("PullLikeNum","fail fail 喜欢我的 unread num error=${e.message}")
            Result.failure()
        }
    }
}
