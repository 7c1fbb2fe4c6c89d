/*
 * Wraps the app's server calls in one process-wide Volley queue. Each public method builds a URL
 * or JSON body, attaches shared headers and a retry policy, queues a GsonRequest or
 * MultipartRequest, and hands the parsed reply to a private handler. Handlers check the bean's
 * errcode: code 0 goes to the caller's typed listener, while a non-zero code, a null body or a
 * transport failure goes to an ErrorListener as the server code or -1. Listeners passed with a
 * call are kept in instance fields that later calls overwrite, so a reply reaches whichever
 * listener is stored when it arrives. Volley delivers these callbacks on the main thread.
 */
package com.garsarel.travel.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.bean.AccountCaptcha;
import com.garsarel.travel.bean.AccountLogin;
import com.garsarel.travel.bean.AccountUser;
import com.garsarel.travel.bean.Comment;
import com.garsarel.travel.bean.Coupon;
import com.garsarel.travel.bean.GpsMapping;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.NetworkCoupon;
import com.garsarel.travel.bean.NetworkCouponExchange;
import com.garsarel.travel.bean.NetworkHotspot;
import com.garsarel.travel.bean.NetworkNewVersionResponse;
import com.garsarel.travel.bean.NetworkRecommendedRoute;
import com.garsarel.travel.bean.NetworkRequest;
import com.garsarel.travel.bean.NetworkVisaUpdate;
import com.garsarel.travel.bean.NetworkVisas;
import com.garsarel.travel.bean.NetworkZoneBbox;
import com.garsarel.travel.bean.PayOrderQuery;
import com.garsarel.travel.bean.PayUnifiedOrder;
import com.garsarel.travel.bean.Range;
import com.garsarel.travel.bean.RecommendedRoute;
import com.garsarel.travel.bean.ScenicSpotDetail;
import com.garsarel.travel.bean.TravelArea;
import com.garsarel.travel.bean.TravelAreaSubPoi;
import com.garsarel.travel.bean.TravelProduct;
import com.garsarel.travel.bean.TravelSpotInfo;
import com.garsarel.travel.bean.TravelSpotPoi;
import com.garsarel.travel.bean.TravelSpots;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.upload.MultipartRequest;
import com.garsarel.travel.upload.UploadImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance returns the one instance built at class load, and all callers share its queue and
 * listener fields; any other instance would get its own queue and its own set of fields.
 */
public class ApiClient {

  private static final String TAG = "Network";

  /**
   * Static fields initialize in source order, so this context is read before INSTANCE is built,
   * and the requestQueue initializer in that constructor can use it. Moving INSTANCE above this
   * line would hand Volley a null context. MainApplication.getInstance() must already return the
   * application when ApiClient is first touched.
   */
  private static Context appContext = MainApplication.getInstance();

  /**
   * Built eagerly during class initialization, so getInstance never returns null once the class
   * has loaded, and the JVM's locking of static initialization covers concurrent first access.
   */
  private static ApiClient INSTANCE = new ApiClient();

  /**
   * Built from the application context, so the queue is not tied to any activity. Every request in
   * this class is added here, which is what lets cancelAll and cancelByTag reach them.
   */
  private RequestQueue requestQueue = Volley.newRequestQueue(ApiClient.appContext);

  /**
   * This field and the listener fields below each hold the callback from the latest call of the
   * matching public method. A reply that arrives after a second call of that method goes to the
   * second caller's listener.
   */
  private VersionListener versionListener;

  /**
   * Most request methods set this field, and the handlers read it when the reply arrives, not when
   * the request was made. recordTravelClick, postComment, setFlag, likeTravel, exchangeCoupon,
   * getZoneBbox and getHotspots leave it unchanged, so any failure they route through handleError
   * goes to whatever listener an earlier call stored.
   */
  private ErrorListener errorListener;

  private ScenicSpotListener scenicSpotListener;

  private CaptchaListener captchaListener;

  private LoginListener loginListener;

  private UserListener userListener;

  private ProductListener productListener;

  private AreaListener areaListener;

  private SpotsListener spotsListener;

  private FeedbackListener feedbackListener;

  private PoiListener poiListener;

  private PlayListener playListener;

  private UnifiedOrderListener unifiedOrderListener;

  private OrderQueryListener orderQueryListener;

  private GpsMappingListener gpsMappingListener;

  private CommentListener commentListener;

  private CommentsListener commentsListener;

  private FlagListener flagListener;

  private AvatarListener avatarListener;

  private RoutesListener routeListener;

  private VisasListener visasListener;

  private VisaUpdateListener visaUpdateListener;

  private CouponListener couponListener;

  private CouponExchangeListener couponExchangeListener;

  private RangeListener zoneBboxListener;

  private SubVisasListener subVisasListener;

  private HotspotListener hotspotListener;

  /**
   * Returns the instance created during class initialization; no locking is needed here because
   * the JVM serializes static initialization.
   */
  public static ApiClient getInstance() {
    return INSTANCE;
  }

  /**
   * The filter accepts every request, tagged or not, so the whole queue is cancelled. Volley skips
   * delivery for cancelled requests, so neither success nor error listeners fire for them.
   */
  public void cancelAll() {
    requestQueue.cancelAll(new RequestQueue.RequestFilter() {
      @Override
      public boolean apply(Request<?> request) {
        return true;
      }
    });
  }

  /**
   * Volley matches tags by reference (==), so the very String object given to getScenicSpotDetail
   * must be passed here; an equal but distinct string cancels nothing. Among the shown methods
   * only getScenicSpotDetail sets a tag.
   */
  public void cancelByTag(String tag) {
    requestQueue.cancelAll(tag);
  }

  /**
   * Behaves exactly like cancelByTag: both delegate to RequestQueue.cancelAll(Object) with the
   * same reference comparison.
   */
  public void cancelAllByTag(String tag) {
    requestQueue.cancelAll(tag);
  }

  /**
   * Applied to every request before it is queued: 20000 ms initial timeout, one retry and backoff
   * multiplier 1.0. The retry waits 20000 + 20000 × 1.0 = 40000 ms, so a request that gets no
   * answer reaches its error listener after at most two attempts and about 60 seconds.
   */
  private void applyRetryPolicy(Request request) {
    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
  }

  /**
   * 统一设置的HTTP Headers Token
   */

  private HashMap<String, String> buildHeaders() {
    // A fresh map is built for each request, so a login or logout between calls shows up in the
    // next request's headers.
    HashMap<String, String> headers = new HashMap<>();
    headers.put("Accept", "application/json, text/javascript, */*; q=0.01");
    headers.put("Content-Type", "application/json; charset=UTF-8");
    // Authorization is added only when a stored session token is non-empty and the login flag is
    // set. After logout the flag alone drops the header, even if an old token remains; for
    // example, token abc with isLogin true yields the value Token abc.
    String token = MainApplication.getInstance().getSpUtil().getHttpSession();
    boolean hasLogin = MainApplication.getInstance().getSpUtil().isLogin();
    if (!TextUtils.isEmpty(token) && hasLogin) {
      headers.put("Authorization", "Token " + token);
    }
    return headers;
  }

  /**
   * 检测新版本
   */

  public void checkVersion(final String version, final VersionListener listener,
                           final ErrorListener errorListener) {
    // Both listeners are stored before queuing, because the anonymous Volley callbacks below reach
    // them only through these fields.
    this.versionListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    // A JSONException here is only printed; the request is still sent with whatever keys were
    // added before the failure.
    try {
      object.put("platform", "android");
      object.put("version", version);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Log.d(TAG, object.toString());
    // The POST body is the JSON built above, and buildHeaders is read at this moment; a login
    // after queuing does not change this request's headers.
    GsonRequest<NetworkNewVersionResponse> request = new GsonRequest<>(Request.Method.POST,
        ApiConfig.VERSIONS_CHECK_URL, object, NetworkNewVersionResponse.class, buildHeaders(),
        new Response.Listener<NetworkNewVersionResponse>() {
          @Override
          public void onResponse(NetworkNewVersionResponse response) {
            onVersionResponse(response);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取新版本应答的回调函数
   */

  private void onVersionResponse(NetworkNewVersionResponse response) {
    Log.d(TAG, "newVersionResponse response=" + response);
    // Three outcomes: a parsed body with errcode 0 goes to versionListener; a parsed body with
    // another code forwards that code, so 1001 reaches onError(1001); a null body reports -1, the
    // same code handleError uses for transport failures.
    if (response != null) {
      if (response.errcode == 0) {
        versionListener.onVersion(response);
      } else {
        errorListener.onError(response.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取景点详情
   */

  public void getScenicSpotDetail(String tag, final int scenicSpotId,
                                  final ScenicSpotListener listener,
                                  final ErrorListener errorListener) {
    this.scenicSpotListener = listener;
    this.errorListener = errorListener;
    // The id is appended directly, so 12 gives SPOT_URL followed by 12; any separator must already
    // be part of SPOT_URL.
    String url = ApiConfig.SPOT_URL + scenicSpotId;
    GsonRequest<ScenicSpotDetail> request = new GsonRequest<>(Request.Method.GET, url, null,
        ScenicSpotDetail.class, buildHeaders(), new Response.Listener<ScenicSpotDetail>() {
      @Override
      public void onResponse(ScenicSpotDetail response) {
        onScenicSpotResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    // The only tagged request in this class, which makes it the only one cancelByTag can stop; the
    // caller must keep the same tag object to cancel it.
    request.setTag(tag);
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取景点应答的回调函数
   */

  private void onScenicSpotResponse(ScenicSpotDetail detail) {
    // Same errcode routing as onVersionResponse. A non-null ScenicSpotListener is required, since
    // it is called without a check.
    if (detail != null) {
      if (detail.errcode == 0) {
        scenicSpotListener.onScenicSpot(detail);
      } else {
        errorListener.onError(detail.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取短信验证码
   */

  public void requestCaptcha(String mobile, final CaptchaListener listener,
                             final ErrorListener errorListener) {
    this.captchaListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      // Only the mobile number is sent, and no data from the reply reaches the caller: success is
      // signalled by onCaptchaSent alone.
      object.put("mobile", mobile);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    GsonRequest<AccountCaptcha> request = new GsonRequest<>(Request.Method.POST, ApiConfig.CAPTCHA_URL,
        object, AccountCaptcha.class, buildHeaders(), new Response.Listener<AccountCaptcha>() {
      @Override
      public void onResponse(AccountCaptcha response) {
        onCaptchaResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取验证码应答的回调函数
   */

  private void onCaptchaResponse(AccountCaptcha captcha) {
    // errcode 0 calls onCaptchaSent with no arguments; any other code or a null body goes to the
    // error listener.
    if (captcha != null) {
      if (captcha.errcode == 0) {
        captchaListener.onCaptchaSent();
      } else {
        errorListener.onError(captcha.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 采用短信验证码登录
   */

  public void loginWithCaptcha(String mobile, String captcha, final LoginListener listener,
                               final ErrorListener errorListener) {
    // Both login methods store into the same loginListener and share onLoginResponse, so when two
    // logins overlap, the one called last receives both results.
    this.loginListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      object.put("mobile", mobile);
      object.put("captcha", captcha);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    GsonRequest<AccountLogin> request = new GsonRequest<>(Request.Method.POST, ApiConfig.LOGIN_URL, object,
        AccountLogin.class, buildHeaders(), new Response.Listener<AccountLogin>() {
      @Override
      public void onResponse(AccountLogin response) {
        onLoginResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 采用 openid 授权登录
   */

  public void loginWithOpenId(String openid, String accessToken, final LoginListener listener,
                              final ErrorListener errorListener) {
    this.loginListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      object.put("openid", openid);
      object.put("access_token", accessToken);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Uses OAUTH_URL but the same AccountLogin bean and handler as captcha login, so callers
    // handle both results the same way.
    GsonRequest<AccountLogin> request = new GsonRequest<>(Request.Method.POST, ApiConfig.OAUTH_URL,
        object, AccountLogin.class, buildHeaders(), new Response.Listener<AccountLogin>() {
      @Override
      public void onResponse(AccountLogin response) {
        onLoginResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 登录的回调函数
   */

  private void onLoginResponse(AccountLogin login) {
    // The AccountLogin is passed through unchanged, and this handler stores no session.
    // buildHeaders reads the session and login flag from the SpUtil store, so they must be saved
    // there for later calls to carry Authorization.
    if (login != null) {
      if (login.errcode == 0) {
        loginListener.onLogin(login);
      } else {
        errorListener.onError(login.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取用户信息
   */

  public void getAccountUser(final UserListener listener, final ErrorListener errorListener) {
    this.userListener = listener;
    this.errorListener = errorListener;
    Log.d(TAG, "getAccountUser");
    // No user id is sent. The only identifying data in this GET is the Authorization header from
    // buildHeaders, which is absent unless a token is stored and the login flag is set.
    GsonRequest<AccountUser> request = new GsonRequest<>(Request.Method.GET, ApiConfig.USER_URL,
        null, AccountUser.class, buildHeaders(), new Response.Listener<AccountUser>() {
      @Override
      public void onResponse(AccountUser user) {
        onUserResponse(user);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取用户信息的回调函数
   */

  private void onUserResponse(AccountUser user) {
    // On errcode 0 the whole AccountUser is passed on, not just a data field.
    if (user != null) {
      if (user.errcode == 0) {
        userListener.onUser(user);
      } else {
        errorListener.onError(user.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取旅游项目介绍
   */

  public void getTravelProduct(final ProductListener listener, final ErrorListener errorListener) {
    this.productListener = listener;
    this.errorListener = errorListener;
    // Fetches from a fixed URL with no parameters; the reply is forwarded whole on errcode 0 by
    // onProductResponse.
    GsonRequest<TravelProduct> request = new GsonRequest<TravelProduct>(Request.Method.GET,
        ApiConfig.PRODUCT_DEFAULT_URL, null, TravelProduct.class, buildHeaders(),
        new Response.Listener<TravelProduct>() {
          @Override
          public void onResponse(TravelProduct response) {
            onProductResponse(response);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取旅游项目介绍的回调函数
   */

  private void onProductResponse(TravelProduct product) {
    if (product != null) {
      if (product.errcode == 0) {
        productListener.onProduct(product);
      } else {
        errorListener.onError(product.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取旅游导览图
   */

  public void getTravelArea(final AreaListener listener, final ErrorListener errorListener) {
    this.areaListener = listener;
    this.errorListener = errorListener;
    // Same fixed-URL GET pattern as getTravelProduct, parsed into TravelArea and routed by
    // onAreaResponse.
    GsonRequest<TravelArea> request = new GsonRequest<TravelArea>(Request.Method.GET,
        ApiConfig.AREA_DEFAULT_URL, null, TravelArea.class, buildHeaders(),
        new Response.Listener<TravelArea>() {
          @Override
          public void onResponse(TravelArea response) {
            onAreaResponse(response);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取旅游导览图的回调函数
   */

  private void onAreaResponse(TravelArea area) {
    if (area != null) {
      if (area.errcode == 0) {
        areaListener.onArea(area);
      } else {
        errorListener.onError(area.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取 景点 景点介绍
   */

  public void getTravelSpots(int category, final SpotsListener listener,
                             final ErrorListener errorListener) {
    this.spotsListener = listener;
    this.errorListener = errorListener;
    // The category number is joined onto SPOTS_URL, so category 3 gives SPOTS_URL followed by 3.
    GsonRequest<TravelSpots> request = new GsonRequest<TravelSpots>(Request.Method.GET,
        ApiConfig.SPOTS_URL + category, null, TravelSpots.class, buildHeaders(),
        new Response.Listener<TravelSpots>() {
          @Override
          public void onResponse(TravelSpots response) {
            onSpotsResponse(response);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取 景点 景点介绍的回调函数
   */

  private void onSpotsResponse(TravelSpots spots) {
    // Only spots.data is passed on, so the listener receives the list and never the errcode or any
    // other field of TravelSpots.
    if (spots != null) {
      if (spots.errcode == 0) {
        spotsListener.onSpots(spots.data);
      } else {
        errorListener.onError(spots.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 上传反馈
   */

  public void uploadFeedback(List<UploadImage> imageList, final Map<String, String> feedValues,
                             final FeedbackListener listener,
                             final ErrorListener errorListener) {
    this.feedbackListener = listener;
    this.errorListener = errorListener;
    // A multipart upload of the images. The form fields come from getParams below, and the reply
    // arrives as a raw JSONObject rather than a Gson bean, so onFeedbackResponse reads errcode by
    // hand.
    MultipartRequest request = new MultipartRequest(ApiConfig.FEEDBACK_URL, imageList,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            // A NumberFormatException from the handler is logged and swallowed, so no listener
            // hears of it; a JSONException is handled inside onFeedbackResponse itself.
            try {
              onFeedbackResponse(response);
            } catch (NumberFormatException e) {
              Log.d(TAG, "postLiveUpload error ");
              e.printStackTrace();
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // These headers replace the ones buildHeaders would give. Only Authorization is sent,
        // without Accept or Content-Type, and it is added without the login-flag and empty-token
        // checks that buildHeaders applies.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token " + MainApplication.getInstance().getSpUtil().getHttpSession());
        return headers;
      }

      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        // The caller's map is returned as is, without copying, to supply the form fields.
        return feedValues;
      }
    };

    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 上传反馈的回调函数
   */

  private void onFeedbackResponse(JSONObject response) {
    if (response != null) {
      try {
        // getInt throws JSONException when errcode is missing or not numeric, and that is reported
        // as -1. For example, {"errcode":0} reaches onFeedbackSuccess and {"errcode":5} reaches
        // onError(5).
        int errcode = response.getInt("errcode");
        Log.d(TAG, "travelFeedbackResponse errcode = " + errcode);
        if (errcode == 0) {
          feedbackListener.onFeedbackSuccess();
        } else {
          errorListener.onError(errcode);
        }
      } catch (JSONException e) {
        errorListener.onError(-1);
        e.printStackTrace();
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取景点索引
   */

  public void getSpotPoi(int id, final PoiListener listener, final ErrorListener errorListener) {
    this.poiListener = listener;
    this.errorListener = errorListener;
    // The id goes in a query string, so 8 gives SPOT_POI_URL followed by ?spot=8.
    String url = ApiConfig.SPOT_POI_URL + "?spot=" + id;
    GsonRequest<TravelSpotPoi> request = new GsonRequest<TravelSpotPoi>(Request.Method.GET, url, null,
        TravelSpotPoi.class, buildHeaders(), new Response.Listener<TravelSpotPoi>() {
      @Override
      public void onResponse(TravelSpotPoi response) {
        onPoiResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 景点索引的回调函数
   */

  private void onPoiResponse(TravelSpotPoi response) {
    // Only the data list is forwarded on success, as in onSpotsResponse.
    if (response != null) {
      if (response.errcode == 0) {
        poiListener.onPois(response.data);
      } else {
        errorListener.onError(response.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 播放媒体信息
   *
   * @param isUseCoupon 是否使用票券
   * @param material    媒体类型
   * @param material_id 媒体id
   */

  public void playMaterial(boolean isUseCoupon, int material, final int material_id, final PlayListener listener, final ErrorListener errorListener) {
    this.playListener = listener;
    this.errorListener = errorListener;
    // The body carries the coupon flag plus the material type and id. For example, (true, 2, 57)
    // sends is_use_coupon true, material 2 and material_id 57.
    JSONObject object = new JSONObject();
    try {
      object.put("is_use_coupon", isUseCoupon);
      object.put("material", material);
      object.put("material_id", material_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    GsonRequest<Material> request = new GsonRequest<Material>(Request.Method.POST,
        ApiConfig.PLAY_URL, object, Material.class, buildHeaders(),
        new Response.Listener<Material>() {
          @Override
          public void onResponse(Material response) {
            Log.d(TAG, "onResponse");
            // The request's id and type go to the handler along with the reply, because the
            // handler stamps them onto the returned Material.
            onPlayResponse(response, material_id, material);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }


  /**
   * 播放媒体信息的回调函数
   */

  private void onPlayResponse(Material material, int materialId, int materialType) {
    Log.d(TAG, "playUrlResponse");
    Log.d(TAG, String.valueOf(material));
    // Success depends only on a non-null body; no errcode is read. The reply's id and type are
    // overwritten with the request's values, so a call with material 2 and id 57 yields a Material
    // with type 2 and id 57, whatever the body held.
    if (material != null) {
      material.id = materialId;
      material.type = materialType;
      // With no stored PlayListener the result is dropped and no callback fires; only a null body
      // reaches the error listener.
      if (playListener != null) {
        playListener.onPlay(material);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 创建统一支付订单
   */

  public void createUnifiedOrder(int productId, final UnifiedOrderListener listener, final ErrorListener errorListener) {
    this.unifiedOrderListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      // trade_type is fixed at 1 here and in queryOrder; only the product id varies between calls.
      object.put("trade_type", 1);
      object.put("product_id", productId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    GsonRequest<PayUnifiedOrder> request = new GsonRequest<PayUnifiedOrder>(Request.Method.POST, ApiConfig.UNIFIED_ORDER_URL, object,
        PayUnifiedOrder.class, buildHeaders(), new Response.Listener<PayUnifiedOrder>() {
      @Override
      public void onResponse(PayUnifiedOrder response) {
        onUnifiedOrderResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 创建统一支付订单的回调函数
   */

  private void onUnifiedOrderResponse(PayUnifiedOrder unifiedOrder) {
    if (unifiedOrder != null) {
      if (unifiedOrder.errcode == 0) {
        // When no unifiedOrderListener is stored, a successful order produces no callback, while
        // errors still go to errorListener.
        if (unifiedOrderListener != null) {
          unifiedOrderListener.onUnifiedOrder(unifiedOrder);
        }
      } else {
        errorListener.onError(unifiedOrder.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 查询订单
   */

  public void queryOrder(String out_trade_no, final OrderQueryListener listener, final ErrorListener errorListener) {
    this.orderQueryListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      object.put("trade_type", 1);
      // The order number is sent exactly as given, with the same fixed trade_type as
      // createUnifiedOrder.
      object.put("out_trade_no", out_trade_no);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    GsonRequest<PayOrderQuery> request = new GsonRequest<PayOrderQuery>(Request.Method.POST, ApiConfig.ORDER_QUERY_URL, object,
        PayOrderQuery.class, buildHeaders(), new Response.Listener<PayOrderQuery>() {
      @Override
      public void onResponse(PayOrderQuery response) {
        onOrderQueryResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * Same routing as onUnifiedOrderResponse: errcode 0 reaches the order-query listener if one is
   * stored, and other codes or a null body go to the error listener.
   */
  private void onOrderQueryResponse(PayOrderQuery orderQuery) {
    if (orderQuery != null) {
      if (orderQuery.errcode == 0) {
        if (orderQueryListener != null) {
          orderQueryListener.onOrderQuery(orderQuery);
        }
      } else {
        errorListener.onError(orderQuery.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 记录旅游热词点击量
   */

  public void recordTravelClick(int id) {
    Log.d(TAG, "travelClick: id = " + id);
    // No success or error listener is given, so this class reports nothing back for this request.
    // For example, id 42 requests CLICK_URL followed by ?id=42.
    String travelClickUrl = ApiConfig.CLICK_URL + "?id=" + id;
    GsonRequest<NetworkRequest> request = new GsonRequest<NetworkRequest>(Request.Method.GET,
        travelClickUrl, null, NetworkRequest.class, buildHeaders(), null, null);
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 地图定位与景点匹配
   */

  public void mapGpsToSpot(double longitude, double latitude, final GpsMappingListener listener, final ErrorListener errorListener) {
    this.gpsMappingListener = listener;
    this.errorListener = errorListener;
    // Longitude comes before latitude in the path, joined by a comma, so (116.4, 39.9) gives
    // GPS_MAPPING_URL followed by 116.4,39.9; swapping the arguments asks about a different point.
    String url = ApiConfig.GPS_MAPPING_URL + longitude + "," + latitude;
    GsonRequest<GpsMapping> request = new GsonRequest<GpsMapping>(Request.Method.GET, url,
        null, GpsMapping.class, buildHeaders(), new Response.Listener<GpsMapping>() {
      @Override
      public void onResponse(GpsMapping response) {
        onGpsMappingResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 地图定位与景点匹配的回调函数
   */

  private void onGpsMappingResponse(GpsMapping gpsMapping) {
    // Same routing pattern: a missing gpsMappingListener drops a successful match, and failures go
    // to the shared errorListener.
    if (gpsMapping != null) {
      if (gpsMapping.errcode == 0) {
        if (gpsMappingListener != null) {
          gpsMappingListener.onGpsMapping(gpsMapping);
        }
      } else {
        errorListener.onError(gpsMapping.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 发布旅游热词评论和设置旅游热词
   */

  public void postComment(int id, String comment, final CommentListener listener) {
    // No ErrorListener is taken: every outcome, transport failure included, ends in
    // commentListener.onCommentResult.
    this.commentListener = listener;
    JSONObject object = new JSONObject();
    try {
      object.put("id", id);
      object.put("content", comment);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Log.d(TAG, "url = " + ApiConfig.COMMENT_URL);
    GsonRequest<NetworkRequest> request = new GsonRequest<NetworkRequest>(Request.Method.POST,
        ApiConfig.COMMENT_URL, object, NetworkRequest.class, buildHeaders(), new Response.Listener<NetworkRequest>() {
      @Override
      public void onResponse(NetworkRequest response) {
        onCommentPostResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        // A transport failure reports -1 directly to commentListener, bypassing handleError and
        // the shared errorListener.
        commentListener.onCommentResult(-1);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 发布旅游热词评论和设置旅游热词的回调函数
   */

  private void onCommentPostResponse(NetworkRequest request) {
    // The raw errcode is forwarded whatever its value. The listener must treat 0 as success, and
    // any other code, or -1 for a null body, as failure.
    if (request != null) {
      if (commentListener != null) {
        commentListener.onCommentResult(request.errcode);
      }
    } else {
      if (commentListener != null) {
        commentListener.onCommentResult(-1);
      }
    }
  }

  /**
   * 获取评论列表
   */

  public void getComments(int id, int sid, final CommentsListener listener, final ErrorListener errorListener) {
    this.commentsListener = listener;
    this.errorListener = errorListener;
    // Both ids go in the query string, so id 3 and sid 7 give COMMENTS_URL followed by
    // ?id=3&sid=7.
    String url = ApiConfig.COMMENTS_URL + "?id=" + id + "&sid=" + sid;
    Log.d("Gson", url);
    GsonRequest<Comment> request = new GsonRequest<>(Request.Method.GET, url, null,
        Comment.class, buildHeaders(), new Response.Listener<Comment>() {
      @Override
      public void onResponse(Comment response) {
        onCommentsResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取评论列表的回调函数
   */

  private void onCommentsResponse(Comment comment) {
    // errcode 0 passes the whole Comment bean to commentsListener if one is stored; other cases go
    // to the error listener.
    if (comment != null) {
      if (comment.errcode == 0) {
        if (commentsListener != null) {
          commentsListener.onComments(comment);
        }
      } else {
        errorListener.onError(comment.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 标记旅游热词
   */

  public void setFlag(int id, final FlagListener listener) {
    // Only a FlagListener is taken and errorListener is left as it was. A transport failure still
    // goes through handleError, which reports -1 to whatever errorListener an earlier call stored,
    // not to flagListener.
    this.flagListener = listener;
    JSONObject object = new JSONObject();
    try {
      object.put("id", id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    GsonRequest<NetworkRequest> request = new GsonRequest<NetworkRequest>(Request.Method.POST,
        ApiConfig.FLAG_URL, object, NetworkRequest.class, buildHeaders(),
        new Response.Listener<NetworkRequest>() {
          @Override
          public void onResponse(NetworkRequest response) {
            onFlagResponse(response);
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 标记旅游热词的回调函数
   */

  private void onFlagResponse(NetworkRequest request) {
    // The reply is reduced to a boolean: true only for errcode 0, false for any other code or a
    // null body.
    if (request != null) {
      flagListener.onFlag(request.errcode == 0);
    } else {
      flagListener.onFlag(false);
    }
  }

  /**
   * 对旅游热词点赞
   */

  public void likeTravel(int id) {
    // Like recordTravelClick, posts the id with no listeners, so this class reports no outcome for
    // the like.
    JSONObject object = new JSONObject();
    try {
      object.put("id", id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    GsonRequest<NetworkRequest> request = new GsonRequest<NetworkRequest>(Request.Method.POST,
        ApiConfig.LIKE_URL, object, NetworkRequest.class, buildHeaders(), null, null);
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 上传用户头像
   */

  public void uploadAvatar(List<UploadImage> imageList,
                           final AvatarListener listener,
                           final ErrorListener errorListener) {
    this.avatarListener = listener;
    this.errorListener = errorListener;
    Log.d(TAG, "postLiveUpload2");
    // Same multipart pattern as uploadFeedback but with no form parameters; onAvatarUploadResponse
    // reads the reply as plain JSON.
    MultipartRequest request = new MultipartRequest(ApiConfig.AVATAR_UPLOAD_URL, imageList,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              onAvatarUploadResponse(response);
            } catch (NumberFormatException e) {
              Log.d(TAG, "postLiveUpload error ");
              e.printStackTrace();
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // As in uploadFeedback, only Authorization is sent, and it is added without checking the
        // login flag.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token " + MainApplication.getInstance().getSpUtil().getHttpSession());
        return headers;
      }
    };
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 上传用户头像应答回调函数
   */

  private void onAvatarUploadResponse(JSONObject response) {
    if (response != null) {
      try {
        // On errcode 0 the new avatar address is read from the url key. A missing url throws
        // JSONException and ends in onError(-1), as does a missing errcode.
        int errcode = response.getInt("errcode");
        if (errcode == 0) {
          String avatar = response.getString("url");

          Log.d(TAG, avatar);
          if (avatarListener != null) {
            avatarListener.onAvatarUrl(avatar);
          }
        } else {
          errorListener.onError(errcode);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        errorListener.onError(-1);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取推荐路线
   */

  public void getRecommendedRoutes(RoutesListener listener, ErrorListener errorListener) {
    this.routeListener = listener;
    this.errorListener = errorListener;
    GsonRequest<NetworkRecommendedRoute> request = new GsonRequest<>(Request.Method.GET, ApiConfig.ROUTE_URL, null,
        NetworkRecommendedRoute.class, buildHeaders(), new Response.Listener<NetworkRecommendedRoute>() {
      @Override
      public void onResponse(NetworkRecommendedRoute response) {
        onRouteResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取推荐路线的回调函数
   */

  private void onRouteResponse(NetworkRecommendedRoute response) {
    // Only response.data, an ArrayList of routes, reaches the listener on success.
    if (response != null) {
      if (response.errcode == 0) {
        routeListener.onRoutes(response.data);
      } else {
        errorListener.onError(response.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 获取签证
   */

  public void getVisas(VisasListener listener, ErrorListener errorListener) {
    this.visasListener = listener;
    this.errorListener = errorListener;
    GsonRequest<NetworkVisas> request = new GsonRequest<NetworkVisas>(Request.Method.GET,
        ApiConfig.VISAS_URL, null, NetworkVisas.class, buildHeaders(), new Response.Listener<NetworkVisas>() {
      @Override
      public void onResponse(NetworkVisas response) {
        onVisasResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取签证的回调函数
   */

  private void onVisasResponse(NetworkVisas response) {
    if (response != null) {
      if (response.errcode == 0) {
        // The server list is sorted in place by the natural order Visas defines through
        // Comparable, so the listener gets the same list object, reordered.
        ArrayList<Visas> visas = response.data;
        Collections.sort(visas);
        visasListener.onVisas(visas);
      } else {
        errorListener.onError(response.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * 更新签证状态
   */

  public void updateVisaStatus(int visaId, VisaUpdateListener listener,
                               ErrorListener errorListener) {
    this.visaUpdateListener = listener;
    this.errorListener = errorListener;
    JSONObject object = new JSONObject();
    try {
      // Every call sends the fixed body {"status":2}; only the visa id in the path varies.
      object.put("status", 2);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The id goes into the path with a trailing slash, so visa 15 gives VISA_UPDATE_URL followed
    // by 15/, and the call is sent as PATCH.
    String url = ApiConfig.VISA_UPDATE_URL + visaId + "/";
    GsonRequest<NetworkVisaUpdate> request = new GsonRequest<NetworkVisaUpdate>(Request.Method.PATCH, url,
        object, NetworkVisaUpdate.class, buildHeaders(), new Response.Listener<NetworkVisaUpdate>() {
      @Override
      public void onResponse(NetworkVisaUpdate response) {
        // Handled inline rather than in a private method. It reads the errorListener field through
        // ApiClient.this, so if a later call replaced the field, that caller receives this
        // update's errors.
        if (response != null) {
          if (response.errcode == 0) {
            visaUpdateListener.onVisaUpdated(response);
          } else {
            ApiClient.this.errorListener.onError(response.errcode);
          }
        } else {
          ApiClient.this.errorListener.onError(-1);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取券
   */

  public void getCoupons(CouponListener listener, ErrorListener errorListener) {
    this.couponListener = listener;
    this.errorListener = errorListener;
    GsonRequest<NetworkCoupon> request = new GsonRequest<NetworkCoupon>(Request.Method.GET,
        ApiConfig.COUPONS_URL, null, NetworkCoupon.class, buildHeaders(), new Response.Listener<NetworkCoupon>() {
      @Override
      public void onResponse(NetworkCoupon response) {
        onCouponsResponse(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        handleError(volleyError);
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * Takes no ErrorListener and sends no body. The listener receives the parsed
   * NetworkCouponExchange with no errcode check, and null on any transport failure, so it must
   * check both null and the code itself.
   */
  public void exchangeCoupon(CouponExchangeListener listener) {
    this.couponExchangeListener = listener;
    GsonRequest<NetworkCouponExchange> request = new GsonRequest<NetworkCouponExchange>(Request.Method.GET,
        ApiConfig.COUPON_EXCHANGE_URL, null, NetworkCouponExchange.class, buildHeaders(), new Response.Listener<NetworkCouponExchange>() {
      @Override
      public void onResponse(NetworkCouponExchange response) {
        if (couponExchangeListener != null) {
          couponExchangeListener.onExchange(response);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        if (couponExchangeListener != null) {
          couponExchangeListener.onExchange(null);
        }
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * Handler for getCoupons: on errcode 0 it forwards only the coupon list, and it requires a
   * non-null couponListener.
   */
  private void onCouponsResponse(NetworkCoupon response) {
    if (response != null) {
      if (response.errcode == 0) {
        couponListener.onCoupons(response.data);
      } else {
        errorListener.onError(response.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * Stores only a range listener. A network failure runs the empty error handler below, so no
   * callback of any kind fires.
   */
  public void getZoneBbox(RangeListener zoneBboxListener) {
    this.zoneBboxListener = zoneBboxListener;

    GsonRequest<NetworkZoneBbox> request = new GsonRequest<NetworkZoneBbox>(Request.Method.GET,
        ApiConfig.ZONE_BBOX_URL,
        null,
        NetworkZoneBbox.class,
        buildHeaders(),
        new Response.Listener<NetworkZoneBbox>() {
          @Override public void onResponse(NetworkZoneBbox networkZoneBbox) {
            onZoneBboxResponse(networkZoneBbox);
          }
        }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError volleyError) {

      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * The listener is called only for a non-null body with errcode 0 and a stored listener; every
   * other case ends with no callback, so callers get no failure signal.
   */
  private void onZoneBboxResponse(NetworkZoneBbox networkZoneBbox) {
    if (networkZoneBbox != null) {
      if (networkZoneBbox.errcode == 0 && zoneBboxListener != null) {
        zoneBboxListener.onRanges(networkZoneBbox.data);
      }
    }
  }

  /**
   * 获取子签证
   */

  public void getSubVisas(SubVisasListener listener, ErrorListener errorListener) {
    this.subVisasListener = listener;
    this.errorListener = errorListener;

    GsonRequest<NetworkVisas> request = new GsonRequest<NetworkVisas>(Request.Method.GET,
        ApiConfig.SUBVISAS_URL, null, NetworkVisas.class, buildHeaders(), new Response.Listener<NetworkVisas>() {
      @Override
      public void onResponse(NetworkVisas networkVisas) {
        onSubVisasResponse(networkVisas);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        // This refers to the method's errorListener parameter, which shadows the field here. The
        // failure therefore reaches the listener passed to this call even if a later call replaced
        // the field, and a null parameter is skipped.
        if (errorListener != null) {
          errorListener.onError(-1);
        }
      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * 获取子签证的回调函数
   */

  private void onSubVisasResponse(NetworkVisas networkVisas) {
    // The data list is passed on unsorted. Server codes and null bodies go through the
    // errorListener field, unlike the transport-failure path above, which uses the parameter.
    if (networkVisas != null) {
      if (networkVisas.errcode == 0) {
        subVisasListener.onSubVisas(networkVisas.data);
      } else {
        errorListener.onError(networkVisas.errcode);
      }
    } else {
      errorListener.onError(-1);
    }
  }

  /**
   * Only successes are reported: a reply is forwarded when it is non-null with errcode 0, and
   * errors or other codes produce no callback. The listener is read from the field at delivery
   * time, so a later getHotspots call redirects earlier replies.
   */
  public void getHotspots(HotspotListener hotspotListener) {
    this.hotspotListener = hotspotListener;

    GsonRequest<NetworkHotspot> request = new GsonRequest<NetworkHotspot>(Request.Method.GET, ApiConfig.HOTSPOT_URL,
        null, NetworkHotspot.class, buildHeaders(), new Response.Listener<NetworkHotspot>() {
      @Override
      public void onResponse(NetworkHotspot networkHotspot) {
        if (networkHotspot != null && networkHotspot.errcode == 0) {
          ApiClient.this.hotspotListener.onHotspots(networkHotspot.data);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {

      }
    });
    applyRetryPolicy(request);
    requestQueue.add(request);
  }

  /**
   * volley框架回调函数
   */

  private void handleError(VolleyError error) {
    // The VolleyError details are dropped. Every timeout, connection failure or HTTP error becomes
    // -1, the same code used for null bodies, so listeners cannot tell these apart. Nothing
    // happens when no errorListener has been stored.
    if (errorListener != null) {
      errorListener.onError(-1);
    }
  }

  /**
   * 版本回调函数
   */

  public interface VersionListener {
    /**
     * Called only for a parsed reply with errcode 0, with the whole response bean.
     */
    void onVersion(NetworkNewVersionResponse response);
  }

  /**
   * 错误回调函数
   */

  public interface ErrorListener {
    /**
     * Receives either a non-zero errcode from a parsed reply or -1, which covers null bodies, JSON
     * read failures and all Volley errors.
     */
    void onError(int errcode);
  }

  /**
   * 景点详情回调函数
   */

  public interface ScenicSpotListener {
    void onScenicSpot(ScenicSpotDetail detail);
  }

  /**
   * 短信验证码回调函数
   */

  public interface CaptchaListener {
    /**
     * Carries no data; it only signals that the server answered with errcode 0.
     */
    void onCaptchaSent();
  }

  /**
   * 登录回调函数
   */

  public interface LoginListener {
    void onLogin(AccountLogin login);
  }

  /**
   * 用户回调函数
   */

  public interface UserListener {
    void onUser(AccountUser user);
  }

  /**
   * 旅游项目回调函数
   */

  public interface ProductListener {
    void onProduct(TravelProduct product);
  }

  /**
   * 旅游导览图回调函数
   */

  public interface AreaListener {
    void onArea(TravelArea area);
  }

  /**
   * 景点信息回调函数
   */

  public interface SpotsListener {
    /**
     * Receives only the data list of TravelSpots, never its errcode.
     */
    void onSpots(List<TravelSpotInfo> spotList);
  }

  public interface FeedbackListener {
    void onFeedbackSuccess();
  }

  public interface PoiListener {
    void onPois(List<TravelAreaSubPoi> pois);
  }

  public interface PlayListener {
    void onPlay(Material material);
  }

  public interface UnifiedOrderListener {
    void onUnifiedOrder(PayUnifiedOrder payUnifiedOrder);
  }

  public interface OrderQueryListener {
    void onOrderQuery(PayOrderQuery payOrderQuery);
  }

  public interface GpsMappingListener {
    void onGpsMapping(GpsMapping gpsMapping);
  }

  public interface CommentListener {
    /**
     * Receives the raw errcode, 0 included, or -1; comments have no separate error callback.
     */
    void onCommentResult(int errcode);
  }

  public interface CommentsListener {
    void onComments(Comment comment);
  }

  public interface FlagListener {
    /**
     * isOK is true only when the reply's errcode is 0.
     */
    void onFlag(boolean isOK);
  }

  public interface AvatarListener {
    /**
     * Receives the url field of a successful avatar upload reply.
     */
    void onAvatarUrl(String avatarUrl);
  }

  public interface RoutesListener {
    void onRoutes(ArrayList<RecommendedRoute> routes);
  }

  public interface VisasListener {
    /**
     * Receives the list already sorted in place by onVisasResponse.
     */
    void onVisas(List<Visas> visas);
  }

  public interface VisaUpdateListener {
    void onVisaUpdated(NetworkVisaUpdate visaUpdate);
  }

  public interface CouponListener {
    void onCoupons(List<Coupon> coupons);
  }

  public interface CouponExchangeListener {
    /**
     * May receive null after a transport failure, or a reply with any errcode.
     */
    void onExchange(NetworkCouponExchange exchange);
  }

  public interface RangeListener {
    /**
     * Called only on success; failures produce no call.
     */
    void onRanges(List<Range> ranges);
  }

  public interface SubVisasListener {
    /**
     * Unlike onVisas, this list arrives in server order, unsorted.
     */
    void onSubVisas(List<Visas> visas);
  }

  public interface HotspotListener {
    /**
     * Called only for a non-null reply with errcode 0; any failure gives no call.
     */
    void onHotspots(List<Hotspot> hotspots);
  }

}
