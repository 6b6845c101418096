/*
 * Declares the server's endpoints as a Retrofit interface. Each method is a POST to a path
 * relative to the configured base URL and returns an RxJava Observable of a response bean, so no
 * request is sent until something subscribes. Every method except the four account-entry calls
 * (sending an SMS code, registering, resetting a password and logging in) sends the saved login
 * value as a "token" header. Methods with form fields are marked @FormUrlEncoded. Paged lists take
 * pageNumber and pageSize.
 */
package com.nornelix.lawfirms.api;

import com.nornelix.lawfirms.bean.BannerBean;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.DetailManageLogBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.bean.GongaoListBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.bean.LookLogFaqiBean;
import com.nornelix.lawfirms.bean.ManageLogBean;
import com.nornelix.lawfirms.bean.MsgBean;
import com.nornelix.lawfirms.bean.MsgListBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.bean.QuestionListBean;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.bean.WaitBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it. getChangeName and getChangeHead post to the same edit_information path, each
 * sending a single field, so one call changes only the nickname or only the avatar. commitWork and
 * chongxinCommit send the same form fields, except that the first sends type to works/apply and
 * the second sends work_id to works/edit. getBanner, getPersonInfo and getMsgCount send only the
 * header and no form body.
 */
public interface ApiService {

    /**
     * 轮播图
     */
    @POST("api/banner/index")
    public Observable<BannerBean> getBanner(@Header("token") String token);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param event  获取方式
     */
    @FormUrlEncoded
    @POST("api/sms_api/send")
    public Observable<BaseDataBean> createSmsCode(@Field("mobile") String mobile,
                                                  @Field("event") String event);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/admin/register")
    public Observable<LoginBean> register(@Field("username") String phone,
                                          @Field("password") String password,
                                          @Field("password_confirm") String password_confirm,
                                          @Field("code") String code);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/admin/forgot_password")
    public Observable<LoginBean> ForgotPassw(@Field("username") String phone,
                                             @Field("password") String password,
                                             @Field("password_confirm") String password_confirm,
                                             @Field("code") String code);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("api/admin/login")
    public Observable<LoginBean> LoginAccountPws(@Field("username") String phone,
                                                 @Field("password") String password);

    /**
     * 信息配置
     *
     * @param config_name 配置类型
     * @param is_web      是否web端
     */
    @FormUrlEncoded
    @POST("api/common/get_config")
    Observable<ConfigBean> getConfig(@Header("token") String token,
                                     @Field("config_name") String config_name,
                                     @Field("is_web") String is_web);
    /**
     * 获取用户信息
     *
     */
    @POST("api/admin/index")
    public Observable<LoginBean> getPersonInfo(@Header("token") String token);

    /**
     * 获取公告列表
     *
     */
    @FormUrlEncoded
    @POST("api/bulletin/index")
    public Observable<GongaoListBean> getGonggao(@Header("token") String token,
                                                 @Field("pageNumber") int page,
                                                 @Field("pageSize")int pageSize);
    /**
     * 获取问题列表
     */
    @FormUrlEncoded
    @POST("api/problem/index")
    public Observable<QuestionListBean> getQuestion(@Header("token") String token,
                                                    @Field("pageNumber") int page,
                                                    @Field("pageSize")int pageSize);
    /**
     * 修改姓名
     *
     */
    @FormUrlEncoded
    @POST("api/admin/edit_information")
    public Observable<BaseDataBean> getChangeName(@Header("token") String token,
                                                   @Field("nickname") String nickname);
    /**
     * 修改头像
     *
     */
    @FormUrlEncoded
    @POST("api/admin/edit_information")
    public Observable<BaseDataBean> getChangeHead(@Header("token") String token,
                                                   @Field("avatar") String avatar);
    /**
     * 修改密码
     * token
     * password 原密码
     * new_password 新密码
     * new_password_confirm 重复新密码
     *
     */
    @FormUrlEncoded
    @POST("api/admin/edit_password")
    public Observable<BaseDataBean> changePassword(@Header("token") String token,@Field("password") String password,@Field("new_password") String new_password,
                                                   @Field("new_password_confirm") String new_password_confirm);
    /**
     *  检查有无新版本
     */

    @FormUrlEncoded
    @POST("api/common/version")
    Observable<UpdateBean> getUpdate(@Header("token") String token,
                                     @Field("app_type") String app_type,
                                     @Field("version") String version);
    /**
     * 消息列表数量
     */
    @POST("api/message/wait_count")
    public Observable<MsgBean> getMsgCount(@Header("token") String token);
    /**
     * 消息列表列表
     */
    @FormUrlEncoded
    @POST("api/message/index")
    public Observable<MsgListBean> getMsgList(@Header("token") String token,
                                              @Field("pageNumber") int page,
                                              @Field("pageSize")int pageSize);
    /**
     * 企业列表
     */
    @FormUrlEncoded
    @POST("api/enterprise/selectpage")
    public Observable<QiyeListBean> getQiyeList(@Header("token") String token,
                                                @Field("pageNumber") int page,
                                                @Field("pageSize")int pageSize,
                                                @Field("key") String key,
                                                @Field("value")String value);

    /**
     * 临时流程列表
     *
     */
    @FormUrlEncoded
    @POST("api/process/index")
    public Observable<LinshiLiuchengBean> linshiLiuList(@Header("token") String token,
                                                        @Field("type") String type,
                                                        @Field("enterprise_id")String enterprise_id);
    /**
     * 固定流程列表
     *
     */
    @FormUrlEncoded
    @POST("api/process/selectpage")
    public Observable<GudingLiuchengBean> gudingLiuList(@Header("token") String token,
                                                        @Field("enterprise_id")String enterprise_id,
                                                        @Field("pageNumber") int page,
                                                        @Field("pageSize")int pageSize,
                                                        @Field("key")String key,
                                                        @Field("value")String value);
    /**
     * 审批列表
     */
    @FormUrlEncoded
    @POST("api/work_process/index")
    public Observable<WaitBean> getWaitList(@Header("token") String token,
                                            @Field("state") String state,
                                            @Field("pageNumber") int page,
                                            @Field("pageSize")int pageSize);
    /**
     * 审批详情
     */
    @FormUrlEncoded
    @POST("api/work_process/detail")
    public Observable<DetailWaitBean> getDetailWait(@Header("token") String token,
                                                    @Field("work_process_id") String work_process_id);
    /**
     * 审批流列表
     */
    @FormUrlEncoded
    @POST("api/works/index")
    public Observable<LookLogFaqiBean> getLookLogFaqi(@Header("token") String token,
                                                      @Field("pageNumber") int page,
                                                      @Field("pageSize")int pageSize);
    /**
     * 审批流详情
     */
    @FormUrlEncoded
    @POST("api/works/detail")
    public Observable<DetailFaqiLogBean> getDetailLog(@Header("token") String token,
                                                      @Field("work_id") String work_id);
    /**
     * 社团或企业的发起申请
     * enterprise_id(企业id) images(图片) files_json(文件json)
     */
    @FormUrlEncoded
    @POST("api/works/apply")
    public Observable<BaseDataBean> commitWork(@Header("token") String token,
                                               @Field("type") String type,
                                               @Field("enterprise_id")String enterprise_id,
                                               @Field("process_type") String  process_type,
                                               @Field("process_json") String process_json,
                                               @Field("mode_type") String mode_type,
                                               @Field("title") String title,
                                               @Field("content") String  content,
                                               @Field("images") String  images,
                                               @Field("files_json") String files_json);
    /**
     * 重新提交申请
     * work_id(申请id) enterprise_id(企业id) images(图片) files_json(文件json)
     */
    @FormUrlEncoded
    @POST("api/works/edit")
    public Observable<BaseDataBean> chongxinCommit(@Header("token") String token,
                                                   @Field("work_id") String work_id,
                                               @Field("enterprise_id")String enterprise_id,
                                               @Field("process_type") String  process_type,
                                               @Field("process_json") String process_json,
                                               @Field("mode_type") String mode_type,
                                               @Field("title") String title,
                                               @Field("content") String  content,
                                               @Field("images") String  images,
                                               @Field("files_json") String files_json);
    /**
     * 事务管理列表
     */
    @FormUrlEncoded
    @POST("api/affairs/index")
    public Observable<ManageLogBean> getManageLogList(@Header("token") String token,
                                               @Field("search")String search,
                                               @Field("pageNumber") int page,
                                               @Field("pageSize")int pageSize);
    /**
     * 事务管理详情列表
     * affairs_id
     */
    @FormUrlEncoded
    @POST("api/affairs/detail")
    public Observable<DetailManageLogBean> getDetailManageLog(@Header("token") String token,
                                                  @Field("affairs_id")String affairs_id);

    /**
     * 事务管理发布
     * enterprise_id（企业id） noticetime（公告有效的时间） title,content,images,files_json
     */
    @FormUrlEncoded
    @POST("api/affairs/apply")
    public Observable<BaseDataBean> setTimeCommit(@Header("token") String token,
                                                              @Field("enterprise_id")String enterprise_id,
                                                  @Field("noticetime")String noticetime,
                                                  @Field("title")String title,
                                                  @Field("content")String content,
                                                  @Field("images")String images,
                                                  @Field("files_json")String files_json
                                                  );
    /**
     * 审批通过，不通过
     * work_process_id（审批表id） approve_type（通过不通过的标示） back_type（退回类型） earmark_id（退回节点id）
     * opinion_content（审批意见）  images,files_json
     */
    @FormUrlEncoded
    @POST("api/work_process/approve")
    public Observable<BaseDataBean> shenPi(@Header("token") String token,
                                      @Field("work_process_id")String work_process_id,
                                      @Field("approve_type")String approve_type,
                                      @Field("back_type")String back_type,
                                      @Field("earmark_id")String earmark_id,
                                      @Field("opinion_content")String opinion_content,
                                      @Field("images")String images,
                                      @Field("files_json")String files_json
    );

}
