package com.lorbedor.presentation.service.messageJob;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.lorbedor.app.common.LorbedorApp;

/**
 * Lets the system wake the app's job queue when its jobs may run again.
 */
public class SendMessageJobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return LorbedorApp.getInstance().getSendMessageManager();
    }
}
