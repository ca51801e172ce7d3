/*
 * Declares the app's server calls for Retrofit: NetworkService builds the implementation, each
 * method posts its PostBody to a path under the configured base URL and yields the HttpRequest
 * envelope, and callers normally pass the result through RxHelper.handleResult and subscribe with
 * a BaseSubscriber. The token header is added by NetworkService's interceptor, never here. Every
 * returned Observable is cold: nothing is sent until it is subscribed, and each subscription sends
 * the request again, so subscribing twice posts twice.
 */
package com.dralalix.juba.net;

import com.dralalix.juba.base.RelationList;
import com.dralalix.juba.bean.Activity;
import com.dralalix.juba.bean.Again;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.bean.Cause;
import com.dralalix.juba.bean.Colonels;
import com.dralalix.juba.bean.CommentList;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.EvaluateInfo;
import com.dralalix.juba.bean.Game;
import com.dralalix.juba.bean.GrabList;
import com.dralalix.juba.bean.GroupList;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.HomeData;
import com.dralalix.juba.bean.InAccList;
import com.dralalix.juba.bean.Integral;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.bean.PageBean;
import com.dralalix.juba.bean.Progress;
import com.dralalix.juba.bean.Qrcode;
import com.dralalix.juba.bean.RealNameInfo;
import com.dralalix.juba.bean.RecommendList;
import com.dralalix.juba.bean.Released;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.bean.SettRecordList;
import com.dralalix.juba.bean.StoreEvaluate;
import com.dralalix.juba.bean.StoreIn;
import com.dralalix.juba.bean.StoreList;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserColonel;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.bean.UserVoucher;
import com.dralalix.juba.bean.WechatPay;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * One POST per call, named as the method; the JSON body is the PostBody. Data the callers do not read is Object.
 */
public interface ApiService {
    /**
     * Paths carry no leading slash, so Retrofit resolves them under the base URL's own path rather
     * than at the host root; NetworkService adds the trailing slash this resolution needs.
     */
    @POST("again")
    Observable<HttpRequest<Again>> again(@Body PostBody body);

    /**
     * With Object as the data type fastjson accepts any shape of data, null included; after
     * handleResult such callers only learn success, or failure with the server's msg.
     */
    @POST("backgroundImage")
    Observable<HttpRequest<Object>> backgroundImage(@Body PostBody body);

    @POST("bindThird")
    Observable<HttpRequest<Object>> bindThird(@Body PostBody body);

    /**
     * A non-2xx HTTP status never reaches handleResult's code check: the RxJava 2 adapter raises
     * it as HttpException, a RuntimeException whose message names the status and which
     * BaseSubscriber shows; only a 2xx answer with a code other than 200 becomes ServerException.
     */
    @POST("cancleOrder")
    Observable<HttpRequest<Object>> cancleOrder(@Body PostBody body);

    /**
     * The data must be a JSON object whose values all convert to Integer.
     */
    @POST("checkIn")
    Observable<HttpRequest<Map<String, Integer>>> checkIn(@Body PostBody body);

    @POST("checkPassword")
    Observable<HttpRequest<Object>> checkPassword(@Body PostBody body);

    @POST("colonel")
    Observable<HttpRequest<UserColonel>> colonel(@Body PostBody body);

    @POST("comments")
    Observable<HttpRequest<Object>> comments(@Body PostBody body);

    @POST("commonBank")
    Observable<HttpRequest<Bank>> commonBank(@Body PostBody body);

    @POST("confirmPayment")
    Observable<HttpRequest<WechatPay>> confirmPayment(@Body PostBody body);

    @POST("deleteOrder")
    Observable<HttpRequest<Object>> deleteOrder(@Body PostBody body);

    @POST("deltalk")
    Observable<HttpRequest<Object>> deltalk(@Body PostBody body);

    @POST("feedback")
    Observable<HttpRequest<Object>> feedback(@Body PostBody body);

    @POST("focus")
    Observable<HttpRequest<Object>> focus(@Body PostBody body);

    /**
     * fuzzySearchList, grabGroup and the string-map calls return plain maps rather than beans, so
     * callers read fields by key and cast the values themselves; a renamed server field then fails
     * at that read, not during parsing.
     */
    @POST("fuzzySearchList")
    Observable<HttpRequest<Map<String, Object>>> fuzzySearchList(@Body PostBody body);

    @POST("getActivity")
    Observable<HttpRequest<Activity>> getActivity(@Body PostBody body);

    @POST("getActivityCallBack")
    Observable<HttpRequest<Object>> getActivityCallBack(@Body PostBody body);

    /**
     * getAvailableVoucher and getUserVoucher parse into the same UserVoucher bean, so a field
     * change there affects both answers.
     */
    @POST("getAvailableVoucher")
    Observable<HttpRequest<UserVoucher>> getAvailableVoucher(@Body PostBody body);

    @POST("getCategoryList")
    Observable<HttpRequest<Message>> getCategoryList(@Body PostBody body);

    @POST("getCheckMsg")
    Observable<HttpRequest<Object>> getCheckMsg(@Body PostBody body);

    @POST("getCheckPhone")
    Observable<HttpRequest<Object>> getCheckPhone(@Body PostBody body);

    @POST("getColonelRanking")
    Observable<HttpRequest<Colonels>> getColonelRanking(@Body PostBody body);

    @POST("getGame")
    Observable<HttpRequest<Game>> getGame(@Body PostBody body);

    @POST("getGroupList")
    Observable<HttpRequest<GroupList>> getGroupList(@Body PostBody body);

    @POST("getGroupPurchaseInfo")
    Observable<HttpRequest<GroupPurchaseInfo>> getGroupPurchaseInfo(@Body PostBody body);

    @POST("getHomeData")
    Observable<HttpRequest<HomeData>> getHomeData(@Body PostBody body);

    @POST("getInAccList")
    Observable<HttpRequest<InAccList>> getInAccList(@Body PostBody body);

    @POST("getIntegralDetail")
    Observable<HttpRequest<IntegralDetailsBean>> getIntegralDetail(@Body PostBody body);

    /**
     * getOneTalkList and getTalkList share TalkList; whichever call fills it, the same bean fields
     * are read.
     */
    @POST("getOneTalkList")
    Observable<HttpRequest<TalkList>> getOneTalkList(@Body PostBody body);

    /**
     * getOrder and refundOrder both parse into OrderInfo, so that bean must cover the fields of
     * both answers.
     */
    @POST("getOrder")
    Observable<HttpRequest<OrderInfo>> getOrder(@Body PostBody body);

    @POST("getOrderDetail")
    Observable<HttpRequest<OrderDetail>> getOrderDetail(@Body PostBody body);

    /**
     * getOrderRefund answers a Progress bean while orderRefund's data is left as Object; the two
     * paths differ only by the get prefix, so a slip between them posts to the other endpoint.
     */
    @POST("getOrderRefund")
    Observable<HttpRequest<Progress>> getOrderRefund(@Body PostBody body);

    @POST("getSetMealByStoreNo")
    Observable<HttpRequest<SetMeal>> getSetMealByStoreNo(@Body PostBody body);

    @POST("getSetMealDetailInfo")
    Observable<HttpRequest<MealDetails>> getSetMealDetailInfo(@Body PostBody body);

    @POST("getSettRecordList")
    Observable<HttpRequest<SettRecordList>> getSettRecordList(@Body PostBody body);

    @POST("getStoreComment")
    Observable<HttpRequest<StoreEvaluate>> getStoreComment(@Body PostBody body);

    @POST("getStoreInfo")
    Observable<HttpRequest<StoreIn>> getStoreInfo(@Body PostBody body);

    @POST("getStoreRecommendList")
    Observable<HttpRequest<RecommendList>> getStoreRecommendList(@Body PostBody body);

    @POST("getSystemCategoryList")
    Observable<HttpRequest<MsgSystem>> getSystemCategoryList(@Body PostBody body);

    @POST("getTalkCommentList")
    Observable<HttpRequest<CommentList>> getTalkCommentList(@Body PostBody body);

    @POST("getTalkList")
    Observable<HttpRequest<TalkList>> getTalkList(@Body PostBody body);

    /**
     * getUserInfo, login, thirdlogin and userRegister all answer a User, so that bean has to stay
     * in step with all four answers.
     */
    @POST("getUserInfo")
    Observable<HttpRequest<User>> getUserInfo(@Body PostBody body);

    @POST("getUserVoucher")
    Observable<HttpRequest<UserVoucher>> getUserVoucher(@Body PostBody body);

    @POST("grab")
    Observable<HttpRequest<GrabList>> grab(@Body PostBody body);

    @POST("grabGroup")
    Observable<HttpRequest<HashMap<String, Object>>> grabGroup(@Body PostBody body);

    /**
     * image, like and uploadFile answer string maps whose keys are set by the server, not by these
     * declarations.
     */
    @POST("image")
    Observable<HttpRequest<Map<String, String>>> image(@Body PostBody body);

    @POST("integralView")
    Observable<HttpRequest<Integral>> integralView(@Body PostBody body);

    @POST("like")
    Observable<HttpRequest<Map<String, String>>> like(@Body PostBody body);

    /**
     * NetworkService's interceptor reads the token from User.getInstance() each time a request is
     * sent, so a token from this answer goes out only once it is stored in that instance.
     */
    @POST("login")
    Observable<HttpRequest<User>> login(@Body PostBody body);

    @POST("myMain")
    Observable<HttpRequest<UserInfo>> myMain(@Body PostBody body);

    @POST("nickname")
    Observable<HttpRequest<Object>> nickname(@Body PostBody body);

    @POST("olderComment")
    Observable<HttpRequest<EvaluateInfo>> olderComment(@Body PostBody body);

    @POST("olderPay")
    Observable<HttpRequest<ConfirmOlder>> olderPay(@Body PostBody body);

    @POST("open")
    Observable<HttpRequest<Object>> open(@Body PostBody body);

    @POST("openStoreList")
    Observable<HttpRequest<StoreList>> openStoreList(@Body PostBody body);

    @POST("orderRefund")
    Observable<HttpRequest<Object>> orderRefund(@Body PostBody body);

    @POST("page")
    Observable<HttpRequest<PageBean>> page(@Body PostBody body);

    @POST("partnerApply")
    Observable<HttpRequest<Object>> partnerApply(@Body PostBody body);

    @POST("passwordUpdate")
    Observable<HttpRequest<Object>> passwordUpdate(@Body PostBody body);

    @POST("qrcode")
    Observable<HttpRequest<Qrcode>> qrcode(@Body PostBody body);

    @POST("realNameInfo")
    Observable<HttpRequest<RealNameInfo>> realNameInfo(@Body PostBody body);

    @POST("refundCause")
    Observable<HttpRequest<Cause>> refundCause(@Body PostBody body);

    @POST("refundOrder")
    Observable<HttpRequest<OrderInfo>> refundOrder(@Body PostBody body);

    @POST("relation")
    Observable<HttpRequest<RelationList>> relation(@Body PostBody body);

    @POST("released")
    Observable<HttpRequest<Released>> released(@Body PostBody body);

    @POST("remarkName")
    Observable<HttpRequest<Object>> remarkName(@Body PostBody body);

    @POST("report")
    Observable<HttpRequest<Object>> report(@Body PostBody body);

    @POST("saveRealNameInfo")
    Observable<HttpRequest<Object>> saveRealNameInfo(@Body PostBody body);

    @POST("sendMsg")
    Observable<HttpRequest<Object>> sendMsg(@Body PostBody body);

    @POST("shield")
    Observable<HttpRequest<Object>> shield(@Body PostBody body);

    @POST("sign")
    Observable<HttpRequest<Object>> sign(@Body PostBody body);

    @POST("submitComment")
    Observable<HttpRequest<Object>> submitComment(@Body PostBody body);

    @POST("talkPush")
    Observable<HttpRequest<Object>> talkPush(@Body PostBody body);

    @POST("thirdlogin")
    Observable<HttpRequest<User>> thirdlogin(@Body PostBody body);

    @POST("unfocused")
    Observable<HttpRequest<Object>> unfocused(@Body PostBody body);

    @POST("unlike")
    Observable<HttpRequest<Object>> unlike(@Body PostBody body);

    /**
     * The only multipart call: it takes no PostBody, so PostBody's JSON content type does not
     * apply and the part's own body sets its type. Retrofit writes that body through its writeTo,
     * so wrapping it in ProgressRequestBody before building the part reports upload progress.
     */
    @Multipart
    @POST("uploadFile")
    Observable<HttpRequest<Map<String, String>>> uploadFile(@Part MultipartBody.Part file);

    @POST("uploadIcon")
    Observable<HttpRequest<Object>> uploadIcon(@Body PostBody body);

    /**
     * No timeout or retry is set here or on the client NetworkService builds, so every call runs
     * with OkHttp's default client settings.
     */
    @POST("userRegister")
    Observable<HttpRequest<User>> userRegister(@Body PostBody body);
}
