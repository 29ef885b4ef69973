/*
 * Renders one row of a list of BIM technology files and sends taps on it back to a listener. bind
 * stores the row's view model and position, picks an icon from the attachment's file type, and
 * fills in the name, creator, formatted creation time, source name and a task or project prefix
 * label. setViews subscribes to clicks on the icon, the name and the source text. Those handlers
 * read the listener and the position when the tap happens, so they act on whatever the most recent
 * bind and setBimFileActionListener calls stored.
 */
package com.lorbedor.presentation.ui.other.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.BimTechnologyFile;
import com.lorbedor.data.model.net.task.BimTechnologyFileAttachment;
import com.lorbedor.domain.viewdata.task.vm.BimTechnologyFileVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class BimTechnologyFileAdapterItem extends BaseAdapterItem<BimTechnologyFileVM> {


    @BindView(R.id.iv_file_image)
    ImageView mIvFileImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_create_user)
    TextView mTvCreateUser;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_type_from)
    TextView mTvTypeFrom;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;

    /**
     * Optional: every click handler checks it for null, so taps that arrive before
     * setBimFileActionListener has been called do nothing.
     */
    private BimFileActionListener mBimFileActionListener;
    public BimTechnologyFileVM mVm;
    /**
     * Position from the latest bind, read by the click handlers at tap time so that a reused row
     * reports its current index.
     */
    public int mPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.item_bim_technology;
    }

    @Override
    public void setViews() {
        // The icon and the file name both open the file, while the source text calls onSourceClick
        // instead.
        RxViewUtil.clicks(mIvFileImage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mBimFileActionListener != null) {
                            mBimFileActionListener.openFile(mPosition);
                        }
                    }
                });
        RxViewUtil.clicks(mTvFileName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mBimFileActionListener != null) {
                            mBimFileActionListener.openFile(mPosition);
                        }
                    }
                });
        RxViewUtil.clicks(mTvTypeName)
                   .subscribe(new Action1<Void>() {
                       @Override
                       public void call(Void aVoid) {
                           if (mBimFileActionListener != null) {
                               mBimFileActionListener.onSourceClick(mPosition);
                           }
                       }
                   });
    }

    @Override
    public void bind(List<BimTechnologyFileVM> viewModelList, BimTechnologyFileVM vm, int position) {
        mVm = vm;
        mPosition = position;
        // bind requires a view model whose data and attachment are both non-null, since both are
        // dereferenced without checks.
        BimTechnologyFile data = mVm.getData();
        BimTechnologyFileAttachment attachment = data.attachment;

        // file_type 1 is an image, 5 is a folder
        switch (attachment.file_type) {
            case 1:
                // Image files show a thumbnail loaded from the full path, using the row view's
                // context.
                ImageLoader.displayThumbnail(mView.getContext(), attachment.original_file_full_path, mIvFileImage);
                break;
            case 5:
                mIvFileImage.setImageResource(R.drawable.ic_knowledge_folder);
                break;
            default:
                // Every other file type gets a static icon that FileUtil chooses from the original
                // file name.
                mIvFileImage.setImageResource(FileUtil.getFileTypeImgRes(attachment.original_file_name));
                break;
        }

        mTvFileName.setText(attachment.original_file_name);
        mTvCreateUser.setText(data.account_name);
        // creation_time is parsed with the yyyy-MM-dd HH:mm pattern and then reformatted for
        // display using the application context.
        mTvCreateTime.setText(DateUtil.getFormattedDateStr(LorbedorApp.getContext(), DateUtil.getDate(data.creation_time, "yyyy-MM-dd HH:mm")));
        mTvTypeName.setText(data.source_name);
        // Only from_type 3 and 6 write a label. Any other value clears the label.
        if (data.from_type == 3) {
            // The label ends with a full-width colon, so a from_type 3 row shows the task string
            // and then "：" in front of the source name.
            mTvTypeFrom.setText(ResUtil.getStringRes(R.string.task) + "：");
        } else if (data.from_type == 6) {
            mTvTypeFrom.setText(ResUtil.getStringRes(R.string.project) + "：");
        } else {
            mTvTypeFrom.setText("");
        }
    }

    public void setBimFileActionListener(BimFileActionListener listener) {
        this.mBimFileActionListener = listener;
    }

    /**
     * Callbacks receive only the row position, and the caller maps it back to its own list.
     */
    public interface BimFileActionListener {

        void openFile(int position);

        void onSourceClick(int position);
    }
}
