/*
 * Saves a value for one custom task control and reacts to the result. The update goes through
 * TaskViewData with a loading-view step and async schedulers. A true result broadcasts the new
 * value on MDEventBus and closes the view, while an API error 10002 is turned into a message that
 * matches the control's type.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class TaskControlInputPresenter<T extends ITaskControlInputView> extends BasePresenter<T> implements ITaskControlInputPresenter {
    private final TaskViewData mTaskViewData;

    public TaskControlInputPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }


    @Override
    public void updateInputControlValue(String taskId, final TaskCustomControl taskCustomControl, final String value) {
        // The trailing false is passed straight to TaskViewData; taskCustomControl and value are
        // final because the subscriber below reads them.
        mTaskViewData.updateControlValueWitoutAttachment(taskId, taskCustomControl.controlId, value, false)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // error 10002: the value has an invalid format for the control type
                        if (e instanceof APIException && (10002
                                == ((APIException) e).errorCode)) {
                            if (taskCustomControl.type == 7) {
                                // For type 7 the message depends on enum_default: 1 to 4 each pick
                                // a document-specific message (for example, 2 gives the passport
                                // one), and any other value shows nothing.
                                switch (taskCustomControl.enum_default) {
                                    case 1:
                                        mView.showMsg(R.string.please_input_correct_idcard);
                                        break;
                                    case 2:
                                        mView.showMsg(R.string.please_input_correct_passport);
                                        break;
                                    case 3:
                                        mView.showMsg(R.string.please_input_correct_HMLP);
                                        break;
                                    case 4:
                                        mView.showMsg(R.string.please_input_correct_MTP);
                                        break;
                                }
                            } else if (taskCustomControl.type == 5) {
                                mView.showMsg(R.string.please_input_correct_email);
                            } else if (taskCustomControl.type == 4) {
                                mView.showMsg(R.string.please_input_land_line);
                            } else if (taskCustomControl.type == 3) {
                                mView.showMsg(R.string.please_input_correct_phone);
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean update) {
                        // A false result neither posts the event nor closes the view, so the user
                        // stays on the input screen.
                        if (update) {
                            // The event carries only the value, not the control id.
                            MDEventBus.getBus().post(new EventUpdateControlInput(value));
                            mView.finishView();
                        }
                    }
                });
    }
}
