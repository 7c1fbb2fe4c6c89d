/*
 * Profile screen. It fills name, id and avatar from values cached in spUtil, then on every resume
 * fetches the account from the server, or closes if nobody is logged in. Tapping the avatar starts
 * a chain of activity results: camera or gallery, then the system crop action, then upload.
 * photoUri carries the image between these steps and survives recreation through the saved state.
 * The other rows open related screens, including the agreement in read-only mode. Logoff clears
 * the login flag, the session and the cached visas list, then closes.
 */
package com.garsarel.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.AccountUser;
import com.garsarel.travel.network.ApiClient.UserListener;
import com.garsarel.travel.network.ApiClient.AvatarListener;
import com.garsarel.travel.upload.UploadImage;
import com.garsarel.travel.utils.BitmapSaver;
import com.garsarel.travel.view.AvatarDialog;
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.RoundImageView;
import com.garsarel.travel.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.user_avatar)
  RoundImageView userAvatar;
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.user_num)
  TextView userNum;
  @BindView(R.id.user_status)
  TextView userStatus;
  @BindView(R.id.user_suggest)
  RelativeLayout userSuggest;
  @BindView(R.id.about_as)
  RelativeLayout aboutAs;
  @BindView(R.id.user_agreement)
  RelativeLayout userAgreement;
  @BindView(R.id.user_task_list)
  LinearLayout userTaskList;
  @BindView(R.id.user_discount_coupons)
  LinearLayout userDiscountCoupons;
  @BindView(R.id.user_logoff)
  TextView userLogoff;

  /**
   * Built on the first avatar tap and reused afterwards, so its listener is attached only once.
   */
  private AvatarDialog avatarDialog;
  /**
   * Local path of the last image written by BitmapSaver; uploadAvatar sends this file.
   */
  private String avatarPath;
  /**
   * The image passed from one result to the next. It holds the camera target first, then the local
   * copy of a gallery pick, then the crop output, since cropImage writes back onto the same uri.
   */
  private Uri photoUri;
  private String photoPath = "";

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_user_info);
    // The camera or crop app may have been in front while the system recreated this screen.
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getParcelable("photoUri");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with the restore in initLayout; without it, a screen recreated while the camera was
    // open would lose where the photo was written.
    outState.putParcelable("photoUri", photoUri);
  }

  @Override
  protected void initData() {
    // Each row registers this activity as its listener, and handleClick dispatches on the view id.
    userAvatar.setOnClickListener(this);
    userSuggest.setOnClickListener(this);
    aboutAs.setOnClickListener(this);
    userAgreement.setOnClickListener(this);
    userLogoff.setOnClickListener(this);
    userTaskList.setOnClickListener(this);
    userDiscountCoupons.setOnClickListener(this);
  }

  @Override
  protected void initViews() {
    setupTitleBar();
    // Cached values fill the screen at once; AccountLoadCallback replaces them when the server
    // answers.
    showUserName(spUtil.getUserName());
    showAvatar(spUtil.getUserAvatar());
    showUserNum(String.valueOf(spUtil.getUserId()));
  }

  private void showUserName(String name) {
    // A null or empty name keeps whatever text the view already shows instead of blanking it.
    if (name == null || name.length() <= 0) {
      return;
    }
    userName.setText(name);
  }

  private void showAvatar(String avatarUrl) {
    loadImage(avatarUrl, userAvatar);
  }

  private void showUserNum(String num) {
    if (num == null || num.length() <= 0) {
      return;
    }
    userNum.setText(num);
  }

  private void setupTitleBar() {
    mTitleBar.setBackground(ContextCompat.getColor(this, R.color.transparent));
    mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_write);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.setTitle("我的");
    mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.base_color_white));

  }


  @Override
  protected void onRequestFailed() {

  }

  @Override
  protected void handleClick(int viewId) {
    switch (viewId) {
      case R.id.user_avatar:
        showAvatarDialog();
        break;
      case R.id.user_task_list:
        startActivity(new Intent(this, TaskListActivity.class));
        break;
      case R.id.user_discount_coupons:
        startActivity(new Intent(this, DiscountCouponsListActivity.class));
        break;
      case R.id.user_suggest:
        if(app.getSpUtil().isLogin()){
          startActivity(new Intent(this, FeedbackActivity.class));
        }else {
          startActivity(new Intent(this, LoginActivity.class));
        }
        break;
      case R.id.about_as:
        startActivity(new Intent(this, AboutAsActivity.class));

        break;
      case R.id.user_agreement:
        Intent  intent=new Intent(this,UserAgreementActivity.class);
        // true hides the accept and decline row, so the agreement opens for reading only.
        intent.putExtra("is_show",true);
        startActivity(intent);
        break;
      case R.id.user_logoff:
        showLogoffDialog();
        break;
    }
  }

  private void showAvatarDialog() {
    if (this.avatarDialog == null) {
      this.avatarDialog = new AvatarDialog(this).setListener(new AvatarSourceListener());
    }
    this.avatarDialog.show();
  }

  /**
   * Maps the dialog's two choices to the gallery and camera paths, closing the dialog after each
   * launch.
   */
  private class AvatarSourceListener implements AvatarDialog.Listener {

    @Override
    public void onPhotoSelected() {
      pickImageFromGallery();
      avatarDialog.dismiss();
    }

    @Override
    public void onCameraSelected() {
      photo();
      avatarDialog.dismiss();
    }
  }

  private void showLogoffDialog() {
    CustomDialog.Builder customBuilder = new CustomDialog.Builder(UserInfoActivity.this);
    customBuilder.setTitle(getString(R.string.dialog_title));
    customBuilder.setMessage(getString(R.string.user_logoff));
    customBuilder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    customBuilder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Logoff clears the login flag, empties the session and drops the cached visas before
            // the screen closes.
            app.getSpUtil().setLogin(false);
            app.getSpUtil().setHttpSession("");
            app.setVisasList(null);
            dialog.dismiss();
            finish();
          }
        });
    customBuilder.create().show();
  }

  private void loadImage(String url, ImageView imageView) {
    ImageLoader.getInstance().displayImage(url, imageView, MainApplication.getInstance().getImageLoaderAvatarOption());
  }

  /*
   * 拍摄头像
   */
  public void photo() {
    // The camera writes the full photo to temp.jpg on external storage through EXTRA_OUTPUT, so
    // onActivityResult works from photoUri rather than from the returned intent.
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File photoFile = new File(Environment.getExternalStorageDirectory() + "/yunjinglive/", "temp.jpg");
    photoPath = photoFile.getPath();
    photoUri = Uri.fromFile(photoFile);
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(cameraIntent, MainApplication.CAMERA_ACTIVITY_REQUEST_CODE);
  }

  private void pickImageFromGallery() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, MainApplication.PICTURE_ACTIVITY_REQUEST_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result other than RESULT_OK, for any request, is ignored and the avatar chain stops at
    // that step.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case MainApplication.CAMERA_ACTIVITY_REQUEST_CODE:
          // Camera step: the photo already sits at photoUri, so it goes straight to cropping.
          cropImage(photoUri);
          break;
        case MainApplication.PICTURE_ACTIVITY_REQUEST_CODE:
          // If no result intent arrives, data.getData() throws; the catch only logs it and the
          // chain stops.
          try {
            photoUri = data.getData();
            Bitmap bitmap = loadBitmap(photoUri);

            if (bitmap != null) {
              // The picked image is saved again as a local temp.jpg, and cropping then reads and
              // overwrites that file, because cropImage passes one uri as both input and
              // EXTRA_OUTPUT.
              avatarPath = BitmapSaver.saveBitmap(UserInfoActivity.this, "temp.jpg", bitmap);
              photoUri = Uri.fromFile(new File(avatarPath));
              cropImage(photoUri);
            }
          } catch (NullPointerException ne) {
            ne.printStackTrace();
          }
          break;
        case MainApplication.CUTTING_ACTIVITY_REQUEST_CODE:
          // Crop step: the result is read back from photoUri because "return-data" is false. It is
          // saved as temp.jpg and then uploaded.
          if (photoUri != null) {
            Bitmap cropBitmap = loadBitmap(photoUri);
            if (cropBitmap != null) {
              avatarPath = BitmapSaver.saveBitmap(UserInfoActivity.this, "temp.jpg", cropBitmap);
              uploadAvatar();
            }
          }
          break;
        default:
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private Bitmap loadBitmap(Uri uri) {
    Bitmap bitmap = null;
    try {
      // Any failure, such as an unreadable uri, is logged and becomes null; both callers treat
      // null as a reason to stop.
      bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  private void cropImage(Uri uri) {
    // Extras for the crop app: a 1:1 aspect ratio and 640 by 640 output request a square 640-pixel
    // JPEG, and circleCrop asks for a round selection.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", true);
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 640);
    intent.putExtra("outputY", 640);
    intent.putExtra("circleCrop", true);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    intent.putExtra("return-data", false);
    startActivityForResult(intent, MainApplication.CUTTING_ACTIVITY_REQUEST_CODE);
  }

  private void uploadAvatar() {
    List<UploadImage> fileList = new ArrayList<>();
    // A single file sent under the field name "avatar", taken from avatarPath.
    fileList.add(new UploadImage("avatar", avatarPath, true));
    showLoading(getResources().getString(R.string.progress_upload));
    apiClient.uploadAvatar(fileList, new AvatarListener() {
      @Override
      public void onAvatarUrl(String avatarUrl) {
        hideLoading();
        // An empty url leaves both the shown avatar and the cached one unchanged.
        if (!avatarUrl.isEmpty()) {
          showAvatar(avatarUrl);
          spUtil.setUserAvatar(avatarUrl);
        }
      }
    }, new RequestErrorHandler());
  }

  /**
   * Applies a fetched account. The payment flag picks the status text, and each field is cached in
   * spUtil and shown, so the next visit starts from these values. A null account changes nothing.
   */
  private class AccountLoadCallback implements UserListener {

    @Override
    public void onUser(AccountUser accountUser) {
      if (accountUser != null) {
        if(accountUser.payment){
          userStatus.setText(R.string.payment_ok);
        }else {
          userStatus.setText(R.string.payment_error);
        }
        spUtil.setUserCoupon(accountUser.coupon);
        spUtil.setUserPayment(accountUser.payment);
        // The id is stored as a number and shown as text.
        spUtil.setUserId(accountUser.id);
        showUserNum(String.valueOf(accountUser.id));
        spUtil.setUserName(accountUser.name);
        showUserName(accountUser.name);
        spUtil.setUserAvatar(accountUser.avatar);
        showAvatar(accountUser.avatar);
      }
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including returns from the camera, crop, feedback or login screens, so
    // the profile is fetched again each time.
    if(spUtil.isLogin()){
      apiClient.getAccountUser(new AccountLoadCallback(), new RequestErrorHandler());
    }else {
      finish();
    }

  }
}
