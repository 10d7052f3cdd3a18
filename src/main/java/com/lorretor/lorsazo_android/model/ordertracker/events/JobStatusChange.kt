/*
 * Event reporting a job type, a new status and an update time for one courier and order. It also
 * carries a job address and a list of jobs.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

import com.lorretor.lorsazo_android.model.ordertracker.Courier

class JobStatusChange(
    val courierId: String,
    val orderNumber: Int,
    val jobType: Courier.Job.JobType,
    val jobStatus: Courier.Job.Status,
    val updatedTime: Long,
    val address: Courier.JobAddress,
    val jobs: List<Courier.Job>,
) {
    companion object {
        const val EVENT_NAME = "order_job_status_change"
    }
}
