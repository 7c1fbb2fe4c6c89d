/*
 * Collects a feedback text plus optional photos and uploads them in one request. If no login is
 * recorded, it opens the login screen at start and closes itself when that screen returns still
 * logged out. The image strip's add button offers camera or gallery. Each returned picture is
 * decoded to a bitmap, JPEG-compressed into its own file under imageDir, and its path appended to
 * imagePaths, which both refills the strip and becomes the upload list. Back and the title-bar
 * arrow ask for confirmation while any text is present.
 */
package com.garsarel.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.upload.UploadImage;
import com.garsarel.travel.view.AvatarDialog;
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.ImagesView;
import com.garsarel.travel.view.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity implements ImagesView.OnAddButtonClickListener, ImagesView.OnImageClickListener {
    private static final String TAG = "FeedbackActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.content_count)
    TextView contentCount;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.images)
    ImagesView images;
    /**
     * Built on the first add-button tap and reused afterwards, so its listener is attached only
     * once.
     */
    private AvatarDialog avatarDialog;
    /**
     * Target file for the camera. It is set in photo(), read when the camera result arrives, and
     * kept in the instance state so it survives recreation while the camera app is in front.
     */
    private Uri photoUri;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Folder for the compressed copies. It is computed when the activity object is built and
     * created on demand by saveCompressedBitmap.
     */
    private String imageDir = Environment.getExternalStorageDirectory() + "/travel/feedback/image/";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        // The camera app may have been in front while the system recreated this screen.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in initLayout. Otherwise a capture that finishes after
        // recreation would find photoUri null and add no image.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void initViews() {
        titleBar.setOnClickListener(this);
        commit.setOnClickListener(this);
        images.setOnImageClickListener(this);
        images.setOnAddButtonClickListener(this);

    }

    /**
     * Views are wired before the login check. onActivityResult closes this screen if the login
     * screen returns without a recorded login.
     */
    @Override
    protected void initData() {
        setupViews();
        if (!spUtil.isLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), MainApplication.LOGIN_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void handleClick(int time) {
        // The argument is compared with view ids, and only the commit button leads to an action.
        switch (time) {
            case R.id.commit:
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onRequestFailed() {

    }

    private void setupViews() {
        setupTitleBar();
        content.addTextChangedListener(contentWatcher);
    }

    private void setupTitleBar() {
        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackOrExit();
            }
        });
        titleBar.setTitle("意见反馈");
    }

    /**
     * Sends the trimmed text as the content parameter and one upload part per stored path, all
     * under the field name images, in the order the images were added. Blank or whitespace-only
     * text stops here with a toast. The loading dialog stays up until CommitCallback hides it.
     */
    private void submitFeedback() {
        String text = content.getText().toString().trim();
        if (text == null || text.length() == 0) {
            showToast(getResources().getString(R.string.tip_feedback_error));
            return;
        }

        List<UploadImage> uploadImages = new ArrayList<>();
        for (String image : imagePaths) {
            uploadImages.add(new UploadImage("images", image, false));
        }

        showLoading(getResources().getString(R.string.progress_upload));
        Map<String, String> params = new HashMap<>();
        params.put("content", text);
        apiClient.uploadFeedback(uploadImages, params, new CommitCallback(), new RequestErrorHandler());

    }

    //修改文本输入的监听器
    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the length from the EditText itself and shows it as, for example, 120/500. The
            // limit toast repeats on every change while the length is 500 or more.
            int textCount = content.getText().length();
            contentCount.setText(textCount + "/500");
            if (textCount >= 500) {
                showToast(getResources().getString(R.string.tip_feedback_limit_large));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onImageClick(int position) {
    }

    @Override
    public void onAddButtonClick() {
        showAvatarDialog();
    }

    //显示拍照，相册，取消的对话框
    private void showAvatarDialog() {
        if (avatarDialog == null) {
            avatarDialog = new AvatarDialog(this).setListener(new AvatarListener());
        }
        avatarDialog.show();
    }

    //调整相册action
    private void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked item's uri comes back as data.getData() under the gallery request code.
        startActivityForResult(intent, MainApplication.PICTURE_ACTIVITY_REQUEST_CODE);
    }

    //调相机action
    public void photo() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every capture reuses the same temp.jpg. addImage copies each result into its own
        // compressed file, so earlier images are unaffected when temp.jpg is overwritten.
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/travelcam/", "temp.jpg"));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, MainApplication.CAMERA_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // finish() here does not return from the method, so the result switch below still runs for
        // this call.
        if (requestCode == MainApplication.LOGIN_ACTIVITY_REQUEST_CODE && !spUtil.isLogin()) {
            //未登录返回，关闭此页面
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MainApplication.CAMERA_ACTIVITY_REQUEST_CODE:
                    // With EXTRA_OUTPUT set, the camera writes to photoUri, so the image is read
                    // from that file rather than from data.
                    Bitmap cameraBitmap = loadBitmapFromUri(photoUri);
                    if (cameraBitmap != null) {
                        addImage(cameraBitmap);
                    }
                    break;
                case MainApplication.PICTURE_ACTIVITY_REQUEST_CODE:
                    try {
                        // A null data intent throws here and is caught, leaving the list
                        // unchanged. A null uri is instead caught inside loadBitmapFromUri.
                        Bitmap galleryBitmap = loadBitmapFromUri(data.getData());
                        if (galleryBitmap != null) {
                            addImage(galleryBitmap);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addImage(Bitmap bitmap) {
        // Compression and the file write run synchronously between showLoading and hideLoading.
        // The file name is the current millisecond count plus _image.jpg. Only a successful write
        // appends the path and refreshes the strip with the whole list.
        showLoading("正在加载");
        String path = saveCompressedBitmap(bitmap, System.currentTimeMillis() + "_image.jpg");
        hideLoading();
        if (path != null) {
            imagePaths.add(path);
            images.setImages(imagePaths);
        }
    }

    private Bitmap loadBitmapFromUri(Uri uri) {
        // Any exception while opening or decoding is logged and becomes a null return, which both
        // callers treat as no image.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The first pass encodes JPEG at quality 30. While the result is above 1024 KB, it re-encodes
     * the original bitmap at a lower quality, at most the one picked from the current size, down
     * to 10. Returns the file path, or null if writing fails.
     */
    private String saveCompressedBitmap(Bitmap image, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //质量压缩  压缩比30%
        int quality = 30;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //如果大于1M再压缩
        while (baos.toByteArray().length / 1024 > 1024 && quality > 10) {
            // Size is in whole KB (integer division), so the loop stops once the result is at most
            // 1024 KB, or after the pass at quality 10.
            quality = Math.min(quality - 10, calcCompressQuality(baos.toByteArray().length / 1024));
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File folder = new File(imageDir);
        // If the folder cannot be created, opening the stream below throws and the method returns
        // null.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try {
            // 创建文件输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // 将数据写出到指定的文件中
            fileOutputStream.write(baos.toByteArray());
            // 刷新缓冲区，将数据立即写出到指定文件中
            fileOutputStream.flush();
            //关闭流
            fileOutputStream.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private int calcCompressQuality(int size) {
        // Maps a size in KB to a quality ceiling: above 1000 gives 60, 751 to 1000 gives 40, 501
        // to 750 gives 20, and anything else gives 10.
        int quality = 10;
        if (size > 1000) {
            quality = 60;
        } else if (size > 750) {
            quality = 40;
        } else if (size > 500) {
            quality = 20;
        } else {
            quality = 10;
        }
        return quality;
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same discard check as the title-bar arrow.
        handleBackOrExit();
    }

    private void handleBackOrExit() {
        String text = content.getText().toString();
        // Checks the untrimmed text, so whitespace alone still prompts for confirmation, while
        // images with no text close the screen without asking.
        if (text == null || text.length() == 0) {
            finish();
        } else {
            showExitConfirmDialog();
        }
    }

    private void showExitConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title));
        builder.setMessage(getString(R.string.tip_feedback_back));
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Confirm closes the screen without sending anything. Cancel only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //监听拍照，相册按钮的点击事件
    private class AvatarListener implements AvatarDialog.Listener {
        //相册
        @Override
        public void onPhotoSelected() {
            pickImageFromGallery();
            avatarDialog.dismiss();
        }

        //拍照
        @Override
        public void onCameraSelected() {
            photo();
            avatarDialog.dismiss();
        }
    }

    private class CommitCallback implements ApiClient.FeedbackListener {

        @Override
        public void onFeedbackSuccess() {
            // Hides the loading dialog opened in submitFeedback and closes the screen.
            showToast(getResources().getString(R.string.tip_commit_ok));
            hideLoading();
            finish();
        }
    }
}
