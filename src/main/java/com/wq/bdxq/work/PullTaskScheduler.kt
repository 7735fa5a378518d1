package com.wq.bdxq.work

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.wq.bdxq.DemoApplication

/**
 * Enqueues the one-time pulls of the home counters. Each pull is unique work, so a new request
 * replaces one still waiting instead of piling up.
 */
class PullTaskScheduler private constructor() {

    fun enqueueMemberNum() = enqueue("PullMemberNumTask", PullMemberNumTask::class.java)

    fun enqueueLikeMeUnreadNum() = enqueue("PullLikeMeUnreadNumTask", PullLikeMeUnreadNumTask::class.java)

    fun enqueueLookMeUnreadNum() = enqueue("PullLookMeUnreadNumTask", PullLookMeUnreadNumTask::class.java)

    private fun enqueue(name: String, worker: Class<out ListenableWorker>) {
        WorkManager.getInstance(DemoApplication.instance)
            .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(worker))
    }

    companion object {
        val instance by lazy { PullTaskScheduler() }
    }
}
