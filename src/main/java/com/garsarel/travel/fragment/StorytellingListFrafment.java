/*
 * Fragment that loads the storytelling spots from the server on its first lazy load, shows them
 * through StorytellingListAdapter, and reacts to taps on rows and on buttons inside rows. A row
 * tap opens the story detail screen. A button tap first stores the tapped spot in selectedSpot,
 * which the play, share and praise paths then read. A free video plays at once, while a paid one
 * is remembered in paidSpot and played from PayServiceManager's callback once the material
 * arrives. A network failure opens a separate screen, and its result either keeps the host
 * activity or finishes it.
 */
package com.garsarel.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.NetworkUnavailableActivity;
import com.garsarel.travel.activity.SyorytellingDetailActivity;
import com.garsarel.travel.activity.VideoPlayActivity;
import com.garsarel.travel.adapter.StorytellingListAdapter;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.utils.InterClickListener;
import com.garsarel.travel.utils.PayServiceManager;
import com.garsarel.travel.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class StorytellingListFrafment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "StorytellingListFrafment";
    private View rootView;
    private ListView listView;
    private StorytellingListAdapter adapter;
    /**
     * Null until the first response arrives; lazyLoad treats null as not loaded yet, and later
     * loads refill this same list instance.
     */
    public List<TravelSpotInfo> spots;
    /**
     * Set in createView so that lazyLoad does nothing if it is called before the list view exists.
     */
    private boolean viewCreated = false;
    /**
     * Spot behind the last tapped in-row button; play, share and praise all read it, so it must be
     * set before any of them runs.
     */
    private TravelSpotInfo selectedSpot;
    /** The spot whose paid video was asked for, which onMaterialReady plays. */
    private TravelSpotInfo paidSpot;
    private ShareDialog shareDialog;
    private PayServiceManager payServiceManager;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_storytelling_list, container, false);
        viewCreated = true;
        // The list and the pay manager are built here, before lazyLoad can load spots and before
        // any row button can reach the pay path.
        initListView();
        initPayService();
        return rootView;
    }
    private void initPayService(){
        payServiceManager = new PayServiceManager(this, new PayServiceManager.PayServiceListener() {
            @Override
            public void onMaterialReady(Material material) {
                app.getSpUtil().setUserCoupon(material.coupon);
                // The spot asked for, even if another row was tapped since.
                StorytellingListFrafment.this.startVideoPlay(paidSpot.material_id,paidSpot.name,material.material_url);
            }
        });
    }
    private void initListView(){
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        Log.d(TAG,"lazyLoad");
        // Loads only once: after the first response spots is non-null, so later lazy loads keep
        // the list already shown.
        if(viewCreated && spots == null){
            loadSpots();
        }
    }

    @Override
    protected void onNetworkError() {
        // The result comes back in onActivityResult under the network request code.
        startActivityForResult(new Intent(context, NetworkUnavailableActivity.class),MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    private void loadSpots(){
        // The progress is hidden in SpotsResultListener when the list arrives.
        showProgress(getResources().getString(R.string.progress_loading));
        Log.d(TAG,"getScenicSpotList()");
        apiClient.getTravelSpots(TravelSpotInfo.CATEGORY_STORYTELLING, new SpotsResultListener(), new ErrorHandler());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // The row position is used directly as an index into spots, so the adapter must show the
       // list in the same order.
       int storyId = spots.get(position).id;
        Intent intent = new Intent(getActivity(), SyorytellingDetailActivity.class);
        intent.putExtra("id", storyId);
        startActivity(intent);
    }

    /**
     * Fills spots from the server response; on a reload the existing list is cleared and refilled
     * rather than replaced, and a fresh adapter is built over it.
     */
    private class SpotsResultListener implements ApiClient.SpotsListener{
        @Override
        public void onSpots(List<TravelSpotInfo> spotInfos) {
            hideProgress();
            if(spots == null) {
                spots = new ArrayList<>();
            }
            else {
                spots.clear();
            }
            spots.addAll(spotInfos);
            setupAdapter();
        }
    }

    public void onNetworkChanged(int mode){
        // A mode change that comes before the list has loaded is dropped, because the adapter is
        // only created after the first response.
        if(spots != null) if(adapter != null) {
            adapter.setDisplayMode(mode);
        }
    }
    private void setupAdapter(){
        ItemActionListener itemActionListener = new ItemActionListener();
        // Each call builds a new adapter and listener over the shared spots list, replacing any
        // previous adapter.
        adapter = new StorytellingListAdapter(context, itemActionListener, spots);
        listView.setAdapter(adapter);
        // A transparent selector hides the default press highlight on rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Plays the video of selectedSpot, going through payment when it isn't free; nothing happens
     * when no spot has been tapped yet.
     */
    private void playSelectedVideo(){
        if(selectedSpot == null){
            return ;
        }
        int materialId = selectedSpot.material_id;
        // A negative material_id means there is no material, which only shows a toast.
        if (materialId >= 0) {
            boolean canPlay = selectedSpot.video_is_free;
            if (canPlay) {
                Log.d(TAG, "免费项目");
                startVideoPlay(selectedSpot.material_id, selectedSpot.name, selectedSpot.video);
            } else {
                // Remembered so the pay callback plays this spot; e.g. for material_id 12 the
                // request is requestPayMaterial(5, 12), and onMaterialReady later plays the
                // returned material_url under id 12.
                paidSpot = selectedSpot;
                payServiceManager.requestPayMaterial(5, selectedSpot.material_id);
                Log.d(TAG, "收费项目");
            }
        } else {
            showToast(getString(R.string.material_null));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 retries playback with the spot still held in selectedSpot.
        if (requestCode == 300) {
            playSelectedVideo();
        }
        else if(requestCode == MainApplication.NETWORK_ACTIVITY_REQUEST_CODE){
            // Only an OK result whose result extra equals the refresh code keeps the host; a
            // missing extra reads as 0, and any other code or a non-OK result finishes the
            // activity.
            if(resultCode ==  Activity.RESULT_OK) {
                int code = data.getIntExtra("result", 0) ;
                if(code != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                    getActivity().finish();
                }
            }
            else {
                getActivity().finish();
            }
        }
    }

    /**
     * Opens the player with the material id, the display name and the video URL under the extras
     * id, name and video.
     */
    private void startVideoPlay(int materialId, String name, String video){
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("id", materialId);
        intent.putExtra("name", name);
        intent.putExtra("video", video);
        startActivity(intent);
    }

    private void showShareDialog() {
        // The dialog and its listener are built once and reused on later shows; each button passes
        // its platform's name to shareToPlatform.
        if(shareDialog == null) {
            shareDialog = new ShareDialog(getActivity()).setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onWechatShare() {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    shareToPlatform(platform.getName());
                }

                @Override
                public void onWechatMomentsShare() {
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    shareToPlatform(platform.getName());
                }

                @Override
                public void onWeiboShare() {
                    Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    shareToPlatform(platform.getName());
                }
            });
        }
        shareDialog.show();
    }

    /**
     * Builds a one-key share of selectedSpot for the given platform, so it relies on selectedSpot
     * having been set by the share button tap.
     */
    private void shareToPlatform(String platformName) {
        android.util.Log.d(TAG,"platform = " + platformName);
        ShareSDK.initSDK(getActivity());
        OnekeyShare oks = new OnekeyShare();
        if(platformName != null){
            oks.setPlatform(platformName);
        }
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);

        // The title is the name up to its first '#', e.g. "Lake#2" gives "Lake"; a name with no
        // '#' is used whole.
        oks.setTitle(selectedSpot.name.split("#")[0]);
        int max = 50;
        // A spot with no description shares an empty text.
        String description = selectedSpot.description == null ? "" : selectedSpot.description;
        int len = description.length();
        // Trims the text to 50 characters: an 80-character description gives its first 50 plus
        // "...", while a 30-character one sets max to 30 and is used as is.
        if (len <= max) {
            max = len;
        }
        String desc = len > max ? description.substring(0, max) + "..." : description.substring(0, max);


        String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fwebapp.example%2ffe%2fwebapp%2findex.html?id="+selectedSpot.id+"&response_type=code&scope=snsapi_userinfo&state=ps#wechat_redirect";
        // For Weibo the link is appended to the text and no separate URL is set; other platforms
        // get the text and the authorize link as the URL.
        if (platformName.equals("SinaWeibo")) {
            oks.setText(desc + "https://webapp.example/fe/webapp/index.html?id="+selectedSpot.id+"&state=ps");
        } else {
            oks.setText(desc);
            oks.setUrl(url);
        }

        oks.setSite(getString(R.string.app_name));
        oks.setImageUrl(selectedSpot.thumbnail);
        oks.show(getActivity());
    }

    /**
     * Handles taps on buttons inside rows; each button's tag must hold its row's TravelSpotInfo,
     * which becomes selectedSpot before the switch runs.
     */
    private class ItemActionListener implements InterClickListener{

        @Override
        public void onInterClick(View v) {
            selectedSpot = (TravelSpotInfo) v.getTag();
            switch (v.getId()){
                case R.id.video_play:
                    playSelectedVideo();
                    break;
                case R.id.share:
                    showShareDialog();
                    break;
                case R.id.praise:
                    // A user who isn't logged in is sent to the login screen and nothing changes;
                    // a spot already liked only gets a toast.
                    if(!spUtil.isLogin()){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else if(selectedSpot.like_status){
                        showToast("您已经点过赞了");
                    }else {
                        // The spot and its row views are updated at once, before likeTravel is
                        // sent, and the count and icon views are looked up under the tapped view.
                        TextView countView = (TextView) v.findViewById(R.id.praise_count);
                        TextView textView = (TextView) v.findViewById(R.id.praise_image);
                        selectedSpot.like_status = true;
                        selectedSpot.like_count += 1;
                        countView.setText("" + selectedSpot.like_count);
                        textView.setBackgroundResource(R.mipmap.praise_true);
                        apiClient.likeTravel(selectedSpot.id);
                    }
                    break;
            }
        }
    }
}
