package com.wq.bdxq.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.UpdateNewLookMeUnReadNumEvent
import com.wq.bdxq.utils.Logger
import org.greenrobot.eventbus.EventBus

class PullLookMeUnreadNumTask(ctx: Context, wp: WorkerParameters) : CoroutineWorker(ctx, wp) {
    override suspend fun doWork(): Result {
        return try {

            Logger.logInfo("PullLookMeUnreadNumTask","")
            val api = DemoApplication.instance.api
            val data = api.getUnlookCount()
            if(data.isSuccess){
                Logger.logInfo("PullLookMeUnreadNumTask","success 查看我的 unread num=${data.data!!.count}")
                EventBus.getDefault().post(UpdateNewLookMeUnReadNumEvent(data.data!!.count))
                Result.success()
            }else{
                Logger.logInfo("PullLookMeUnreadNumTask","fail 查看我的 unread num")
                Result.failure()
            }
        }catch (e: Throwable){
            Logger.logInfo("PullLookMeUnreadNumTask","fail fail 查看我的 unread num error=${e.message}")
            Result.failure()
        }
    }
}
