package com.wq.bdxq.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MemeberCount
import com.wq.bdxq.utils.Logger
import org.greenrobot.eventbus.EventBus

class PullMemberNumTask(ctx: Context, wp: WorkerParameters) : CoroutineWorker(ctx, wp) {
    override suspend fun doWork(): Result {
        return try {
            val api = DemoApplication.instance.api
            val repo = api.getMemberHomeCount()
            if(repo.isSuccess){
                EventBus.getDefault().post(MemeberCount(repo.data!!.lookMe,repo.data!!.likeMe,repo.data!!.like))
                Logger.logInfo("PullMemberCountTask","lookMe${repo.data!!.lookMe}, likeMe:${repo.data!!.likeMe}, like:${repo.data!!.like}")
                Result.success()
            }else{
                Logger.logInfo("PullMemberCountTask","PullMemberCountTask fail")
                Result.failure()
            }
        }catch (e: Throwable){
            Logger.logInfo("PullMemberCountTask","PullMemberCountTask fail error=${e.message}")
            Result.failure()
        }
    }
}
