/*
 * A screen for composing a post from text and up to 50 images, opened straight into the camera or
 * album picker depending on the start mode. Every image that is added is compressed in the
 * background. Compressed paths are recorded in mImgs, and mCompressSuccessCount tracks batches
 * that are still running. Tapping send sets mIsClickPublishBtnAndCheckPass and runs
 * publishImageText, which validates the input and checks the network before calling startPublish.
 * Each compression callback calls publishImageText again, so a send tapped while images are still
 * compressing completes once the last batch ends. Publishing hands the text, source paths and
 * compressed paths to PublishService and closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.commonalbum.album.BaseCameraActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.ImagePreviewActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.publish.adapter.PublishShowImageAdapter;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发布动态
 */
public class PublishActivity extends BaseCameraActivity {

    /**
     * Values for the mode extra. jumpAction treats any value other than MODE_ALBUM as the camera,
     * and mode 0 (the default when the extra is missing) opens nothing on start.
     */
    public static final int MODE_CAMERA = 1;
    public static final int MODE_ALBUM = 2;
    private static final String PARAM_MODE = "mode";
    private static final String PARAM_PUBLISH_TYPE = "publish_type";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_publish)
    EditText editText;
    @BindView(R.id.image_grid)
    NoScrollGridView imageGrid;
    @BindView(R.id.llSyncToClass)
    LinearLayout llSyncToClass;
    @BindView(R.id.sbSync_to_class)
    SwitchButton sbSync_to_class;

    /**
     * Read from the intent in initParams: mMode defaults to 0 and mPublishType defaults to 1.
     */
    private int mMode;
    private int mPublishType;
    private LoadingDialog mLoadingDialog;
    private PublishShowImageAdapter mAdapter;

    /**
     * True only while the picker opened automatically at start is pending; cancelling it with
     * nothing entered closes the whole screen.
     */
    private boolean isSource = false;
    /**
     * Bound to the main looper and used only to re-enable the send button after 500 ms.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Passed to setResult as the result code when a post is sent, not used as a request code.
     */
    public static final int REQUEST_FROM_CLASSGROUP = 3;
    private AtomicInteger mCompressSuccessCount = new AtomicInteger(0);//使用原子整型-AtomicInteger类

    /**
     * Keys are the source path joined directly to the compressed path, and values are the
     * compressed path. For example, "/a/1.jpg" compressed to "/c/x.jpg" gives key
     * "/a/1.jpg/c/x.jpg", so startPublish can find a source's compressed file by key prefix.
     */
    private ConcurrentMap<String, String> mImgs = new ConcurrentHashMap<String, String>();

    /**
     * Set when send is tapped and left set, so that compression callbacks re-run publishImageText.
     * Cleared only when there is neither text nor an image, or when the mobile-network prompt is
     * needed.
     */
    boolean mIsClickPublishBtnAndCheckPass;
    /**
     * Once true, because the connection is not mobile or the user agreed to continue, later
     * attempts skip the network prompt.
     */
    boolean mIsCanDirectPublish = false;
    /**
     * Keeps the network prompt from being shown twice at once; reset when the user cancels it.
     */
    boolean mIsAlreadyShowNetworkDialog = false;
    private View mTitleBarRightView;

    public static void showActivity(Context context, int mode, int publishType) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(PARAM_MODE, mode);
        intent.putExtra(PARAM_PUBLISH_TYPE, publishType);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mMode = getIntent().getIntExtra(PARAM_MODE, 0);
        mPublishType = getIntent().getIntExtra(PARAM_PUBLISH_TYPE, 1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The right title-bar item is the send button; its view is kept so publishImageText can
        // briefly disable it.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_common_send)));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);

        //判断有无关联一个班级
        if (TextUtils.isEmpty(GlobalConstants.classId)) {
            // Without an associated class the sync switch cannot be toggled.
            sbSync_to_class.setEnabled(false);
        }
        //发布到班级圈 不显示，且必须发布到班级圈
        if (mPublishType == 1) {
            // Type 1 shows the sync switch; any other type hides it and forces it on, so the post
            // is always sent with sync flag "1".
            llSyncToClass.setVisibility(View.VISIBLE);
        } else {
            llSyncToClass.setVisibility(View.GONE);
            sbSync_to_class.setChecked(true);
        }
        mAdapter = new PublishShowImageAdapter(this);
        imageGrid.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by the user; startPublish dismisses it only when
        // it actually starts the upload.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // Opens the camera or picker only on a fresh start, so recreating the activity does not
        // reopen it.
        if (mMode != 0 && savedInstanceState == null) {
            isSource = true;
            jumpAction(mMode);
        }

        if (savedInstanceState != null) {
            // A camera path kept under "ImageFilePath" survives recreation; the contains check
            // stops it from being added or compressed twice.
            String mImageFilePath = savedInstanceState.getString("ImageFilePath");

            if (!TextUtils.isEmpty(mImageFilePath) && !mAdapter.contains(mImageFilePath)) {
                mAdapter.add(mImageFilePath);
                doCompress(mImageFilePath);
            }
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                if (position == R.id.left_layout) {
                    back();
                } else if (position == R.id.right_layout) {
                    // The flag must be set first, because publishImageText does nothing without
                    // it.
                    mIsClickPublishBtnAndCheckPass = true;
                    publishImageText();
                }
            }
        });

        mAdapter.setOnItemClickListener(new PublishShowImageAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(int position) {
                // Request code 26 is handled in onActivityResult, where the preview's returned
                // list replaces the adapter's list.
                startActivityForResult(new Intent(PublishActivity.this, ImagePreviewActivity.class)
                        .putExtra("preview_list", mAdapter.getDatas())
                        .putExtra("source", 1)
                        .putExtra("position", position).putExtra("is_delete", true), 26);
            }

            @Override
            public void onAddClick() {
                jumpAction(MODE_ALBUM);
            }
        });

        // Input is capped at 600 characters, the same limit publishImageText checks.
        InputFilter inputfilter = new InputFilter.LengthFilter(600);
        editText.setFilters(new InputFilter[] { inputfilter });
        //布置根据策略是否需要同步到班级信息
        sbSync_to_class.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on is checked against the strategy, and a limiting one turns
                // it back off; without the config nothing is checked.
                if (isChecked && funControll()) {
                    if (GlobalConstants.parentDynamicConfigEntity.getMine().getSync_to_class_circle() != null) {
                        boolean isLimit = DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSync_to_class_circle().getStrategy(), PublishActivity.this);
                        if (isLimit) {
                            sbSync_to_class.setChecked(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the adapter recheck the selected image files each time the screen comes back to the
        // foreground.
        mAdapter.checkImageFileExist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling request 22 closes the screen only if it was opened straight into the picker
        // and nothing has been added since. isSource is cleared so that later cancels just return
        // here.
        if (resultCode != RESULT_OK && requestCode == 22) {
            if (isSource && mAdapter.getImagesSize() == 0 && TextUtils.isEmpty(editText.getText().toString())) {
                finish();
            }
            isSource = false;
        } else if (requestCode == 22) {
            ArrayList<String> newSelectedImgs = data.getStringArrayListExtra("output_list");
            // Images removed in the picker are dropped first. Only the newly selected ones are
            // added and compressed, so existing images are not compressed again.
            ArrayList<String> removedImgs = data.getStringArrayListExtra("request_output_removed");
            mAdapter.remove(removedImgs);

            if (newSelectedImgs != null && newSelectedImgs.size() > 0) {
                mAdapter.addAll(newSelectedImgs);
                doCompress(newSelectedImgs);
            }
        } else if (requestCode == 26) {
            if (data != null) {
                // The preview may have deleted images, so its list replaces the adapter's list
                // entirely. Stale entries in mImgs are harmless because startPublish looks up only
                // current adapter paths.
                ArrayList<String> images = data.getStringArrayListExtra("preview_list");
                mAdapter.replaceAll(images);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through back(), so unsaved content triggers the discard confirmation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCameraSuccess(String cameraPath) {
        // A path already in the grid is ignored, so it is neither shown twice nor compressed
        // twice.
        if (mAdapter != null && !mAdapter.contains(cameraPath)) {
            mAdapter.add(cameraPath);
            doCompress(cameraPath);
        }
    }

    private void doCompress(String imagePath) {
        ArrayList<String> images = new ArrayList<>();
        images.add(imagePath);
        doCompress(images);
    }

    private void doCompress(ArrayList<String> sourceImgs) {
        // Counts batches still compressing; it goes up once per call, not once per image, and
        // comes down in onSuccess or onFail.
        mCompressSuccessCount.addAndGet(1);
        CompressImageUtils mCompressImageUtils = new CompressImageUtils(this);

        mCompressImageUtils.doCompress(sourceImgs, new CompressImageUtils.OnCompressListener() {

            @Override
            public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
                // compressImgs is index-aligned with sourceImgs. The marker "hbb_bad_img" marks an
                // image that could not be compressed; it is removed from the grid and nothing is
                // recorded for it.
                mCompressSuccessCount.decrementAndGet();
                ArrayList<String> badImgSourcePaths = new ArrayList<String>();

                int size = compressImgs.size();
                for (int i = 0; i < size; i++) {
                    String sourceImg = sourceImgs.get(i);
                    String compressImg = compressImgs.get(i);
                    if ("hbb_bad_img".equals(compressImg)) {
                        badImgSourcePaths.add(sourceImg);
                    } else {
                        mImgs.put(sourceImg + compressImg, compressImg);
                    }
                }

                if (badImgSourcePaths.size() > 0) {
                    mAdapter.remove(badImgSourcePaths);
                }
                // If send was already tapped, this re-runs the checks, and publishing proceeds
                // once the counter reaches zero.
                publishImageText();
            }

            @Override
            public void onProgress(int progress, int max) {

            }

            @Override
            public void onFail() {
                // A failed batch records no compressed paths but still lowers the counter, so a
                // pending send is not blocked forever.
                mCompressSuccessCount.decrementAndGet();
                publishImageText();
            }
        });

    }

    /**
     * //诊断是否可以发布到班级圈 因为开关是在个人菜单中，班级圈对应的个人 所以这里为parents
     * 
     * @return
     */
    private boolean funControll() {
        // Returns true only when both the global dynamic config and its mine section are present.
        if (GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null) {
            return true;
        }
        return false;
    }

    private void back() {
        String text = editText.getText().toString();
        boolean isBlank = StringUtils.isBlank(text);

        hideSoftInput();

        // Closes at once when the text is blank and no image is selected; otherwise asks before
        // discarding.
        if (isBlank && mAdapter.getImagesSize() <= 0) {
            finish();
        } else {
            showQuitConfirmDialog();
        }

    }

    private void showQuitConfirmDialog() {

        final MaterialDialog dialog = new MaterialDialog(this);

        // Confirming closes the screen without saving; cancelling only dismisses the dialog.
        dialog.setMessage(getString(R.string.msg_unsave_quit)).setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    public void jumpAction(int mode) {
        if (mode == MODE_ALBUM) {
            // 50 is passed to the picker as the image limit, the same cap startPublish applies.
            PublishActionUtils.selectAlbumPhoto(this, mAdapter.getDatas(), 50);
        } else {
            startCamera();
        }
    }

    public void publishImageText() {
        // Does nothing unless send was tapped. It is also called after every compression batch, so
        // it must stay safe to run repeatedly.
        if (mIsClickPublishBtnAndCheckPass) {
            //避免点击的时候做延迟操作
            mTitleBarRightView.setEnabled(false);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mTitleBarRightView.setEnabled(true);
                }
            }, 500);

            String text = editText.getText().toString();
            String trimText = StringUtils.trim(text);

            if (!TextUtils.isEmpty(trimText) && text.length() > 600 ) {
                // The "$" in the message is replaced with the limit, 600.
                SingletonToastUtils.showLongToast(getString(R.string.max_text_length).replace("$", "600"));
            } else if (mAdapter.getImagesSize() == 0) {
                // With no image, text alone is refused and the flag stays set. Only an empty post
                // clears the flag.
                if (!TextUtils.isEmpty(trimText)) {
                    SingletonToastUtils.showToast(R.string.only_texy_deny);
                } else {
                    SingletonToastUtils.showToast(R.string.hint_select_one_image);
                    mIsClickPublishBtnAndCheckPass = false;
                }
            } else if (!checkFileExist()) {
                MaterialDialog dialog = new MaterialDialog(this);
                dialog.setTitle(R.string.alert);
                dialog.setMessage(R.string.publish_image_remove);
                //确认弹框点击确认finish
                dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                dialog.show();
            } else {
                // 检测网络 是否显示网络模式
                if (TextUtils.isEmpty(trimText)) {
                    // Whitespace-only text is sent as ""; otherwise the untrimmed text is sent.
                    text = "";
                }
                checkNetworkAndPublish(text);
            }
        }
    }

    /**
     * 检测网络 是否显示网络模式
     * @param text
     */
    private void checkNetworkAndPublish(final String text) {
        // Publishes directly if already allowed, if the connection is not mobile, or if the
        // activity is finishing, and remembers the permission. Otherwise the flag is cleared so
        // that compression callbacks cannot publish while the prompt is open.
        if (mIsCanDirectPublish || !NetworkUtils.isMobile(this) || isFinishing()) {
            mIsCanDirectPublish = true;
            startPublish(text);
        } else {
            mIsClickPublishBtnAndCheckPass = false;
            //已经展示过网络提醒弹框
            if (!mIsAlreadyShowNetworkDialog) {
                mIsAlreadyShowNetworkDialog = true;
                final MaterialDialog dialog = new MaterialDialog(this);

                dialog.setMessage(getString(R.string.dialog_upload_network_tips)).setPositiveButton(getString(R.string.action_upload_continue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Continuing restores both flags, which were cleared before the prompt, so
                        // startPublish can go ahead.
                        mIsClickPublishBtnAndCheckPass = true;
                        mIsCanDirectPublish = true;
                        startPublish(text);
                    }
                }).setNegativeButton(getString(R.string.action_upload_cancel), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancelling resets the prompt state, so the next tap on send asks again.
                        mIsAlreadyShowNetworkDialog = false;
                        mIsCanDirectPublish = false;
                    }
                }).show();
            }
        }
    }

    final void  startPublish(String text){
        if (mIsCanDirectPublish){
            // The loading dialog is shown before the compression check. If batches are still
            // running it stays up until a later callback reaches this method with the counter at
            // zero and finishes the publish.
            mLoadingDialog.show(R.string.toast_publish_uploading_tips);

            //避免压缩图片未完成  点发送的极端情况；
            if (mIsClickPublishBtnAndCheckPass && mCompressSuccessCount.get() == 0) {
                ArrayList<String> publishSourceImgs = new ArrayList<>();
                ArrayList<String> publishCompressImgs = new ArrayList<>();

                int selectedCount = mAdapter.getImagesSize();
                // With more than 50 images, only the first 50 distinct source paths are taken; for
                // example, 52 selections yield the first 50 unique ones. Each source is paired
                // with the value of the first mImgs key that starts with its path.
                if (selectedCount > 50) {
                    int filterCount = 0;
                    List<String> sourceImgs = mAdapter.getDatas();

                    for (int i = 0; i < selectedCount; i++) {
                        if (filterCount >= 50) {
                            break;
                        }
                        String publishSourceImg = sourceImgs.get(i);
                        if (!publishSourceImgs.contains(publishSourceImg)) {
                            publishSourceImgs.add(publishSourceImg);

                            for (String sourceCompressImgKey : mImgs.keySet()) {
                                if (sourceCompressImgKey.startsWith(publishSourceImg)) {
                                    String compressImg = mImgs.get(sourceCompressImgKey);
                                    publishCompressImgs.add(compressImg);
                                    break;
                                }
                            }
                            filterCount++;
                        }
                    }
                } else {
                    // With 50 or fewer images, every adapter path is used as is, with the same
                    // prefix lookup for each compressed path.
                    publishSourceImgs = mAdapter.getDatas();
                    for (String publishSourceImg : publishSourceImgs) {
                        for (String sourceCompressImgKey : mImgs.keySet()) {
                            if (sourceCompressImgKey.startsWith(publishSourceImg)) {
                                String compressImg = mImgs.get(sourceCompressImgKey);
                                publishCompressImgs.add(compressImg);
                                break;
                            }
                        }
                    }
                }

                // The sync switch is sent as "1" or "0".
                String s = sbSync_to_class.isChecked() ? "1" : "0";
                // The upload itself runs in PublishService; the activity closes right after
                // starting it.
                startService(PublishService.newIntent(this, mPublishType, text, s, publishSourceImgs, publishCompressImgs));
                mLoadingDialog.dismiss();
                hideSoftInput();
                // Result code 3 tells the caller to refresh.
                setResult(REQUEST_FROM_CLASSGROUP);//for refresh parent
                finish();
            }
        }
    }

    /**
     * Returns false at the first selected path with no file on disk, and true when the list is
     * empty.
     */
    public boolean checkFileExist() {
        boolean isExist = true;
        for (int i = 0; i < mAdapter.getImagesSize(); i++) {
            File file = new File(mAdapter.getDatas().get(i));
            if (!file.exists()) {
                isExist = false;
                break;
            }
        }
        return isExist;
    }

}
