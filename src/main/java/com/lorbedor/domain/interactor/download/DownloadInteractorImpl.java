/*
 * Turns the repository's stream of Progress values into a stream of the same DownloadTaskModel
 * carrying each progress value, and forwards cancellation to the repository by URL and file path.
 */
package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DownloadInteractorImpl implements IDownloadInteractor {

    private final IDownloadRepository mDownloadRepository;

    @Inject
    public DownloadInteractorImpl(IDownloadRepository downloadRepository) {
        mDownloadRepository = downloadRepository;
    }

    /**
     * An existing file at the model's path is resumed, not overwritten.
     */
    @Override
    public Observable<DownloadTaskModel> download(final DownloadTaskModel taskModel) {
        // The URL, file path and file size all come from the task model, so the model must be
        // filled in before download is called.
        return mDownloadRepository.download(taskModel.getUrl(), taskModel.getFilePath(), taskModel.getFileSize(), false)
                .map(new Func1<Progress, DownloadTaskModel>() {
                    @Override
                    public DownloadTaskModel call(Progress progress) {
                        // The same taskModel object is mutated and re-emitted for each Progress,
                        // so every emitted item is one shared instance holding the latest
                        // progress; subscribers that keep earlier items will see them change.
                        taskModel.setProgress(progress);
                        return taskModel;
                    }
                });
    }

    @Override
    public Observable<Boolean> cancelDownload(DownloadTaskModel taskModel) {
        return mDownloadRepository.cancelDownload(taskModel.getUrl(), taskModel.getFilePath());
    }
}
