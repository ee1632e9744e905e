/*
 * Sends the app's server requests and keeps its login and chat state in one shared instance. Most
 * public methods either copy given values into a RequestParams or take one from the caller, post
 * it through RequestHelper.send to a fixed URL, and hand the reply to a response callback built
 * with this instance and the caller's DataCallback. A few pass the caller's callback straight
 * through. Login builds its device and credential fields itself, loginIm signs into the Hyphenate
 * chat client with the stored loginName and password, and onGroupsJoined fetches three groups from
 * the chat server and stores their member counts in AppPrefs. Several methods are aliases that
 * forward their arguments unchanged to another method.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;
import android.os.Build;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.callback.ProgressCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.model.OnlineStatus;
import com.brarerio.android.colleague.model.UserStatusBase;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class ColleagueApi {

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static ColleagueApi instance;

	/**
	 * Assigned in this class only by login(Context, ColleagueUserData, DataCallback), which stores
	 * the caller's context before sending.
	 */
	Context context;
	/**
	 * Starts as an OnlineStatus, set by the constructor through initStatus.
	 */
	UserStatusBase userStatus;
	/**
	 * Read by loginIm as the chat credentials; nothing in this class assigns them, so they must be
	 * set before loginIm runs.
	 */
	String loginName, password;
	ColleagueUser user;
	/**
	 * One listener object per ColleagueApi, created with the instance and never replaced since the
	 * field is final.
	 */
	final ChatMessageListener messageListener = new ChatMessageListener();


	/**
	 * Private, so getInstance is the only way to obtain an instance; the online status is set
	 * before any request can run.
	 */
	private ColleagueApi(){
		initStatus();
	}

	/**
	 * 从服务器获取总群、本群、行业群的人数并记录
	 */
	private void reportGroupMemberCount(String totalGroupID,String myGroupID,String tradeGroupID){
		EMGroup group1 ;
		// All three groups are fetched from the server before any count is stored, so if any fetch
		// throws HyphenateException no count is written, not even for groups already fetched; the
		// exception is only printed.
		try {
			group1 = EMClient.getInstance().groupManager().getGroupFromServer(totalGroupID);
			EMGroup group2 = EMClient.getInstance().groupManager().getGroupFromServer(myGroupID);
			EMGroup group3 = EMClient.getInstance().groupManager().getGroupFromServer(tradeGroupID);
			// Each count is stored with the group ID itself as the AppPrefs key, holding the
			// member list size at the moment of the fetch.
			AppPrefs.putInt(totalGroupID, group1.getMembers().size());
			AppPrefs.putInt(myGroupID, group2.getMembers().size());
			AppPrefs.putInt(tradeGroupID, group3.getMembers().size());
		} catch (HyphenateException e) {
			e.printStackTrace();
		}


	}




	/**
	 * After the chat groups are joined: company = total, department = my, location = trade group.
	 */
	final void onGroupsJoined(String companyGroupID, String locationGroupID, String depGroupID){
		// The arguments are reordered to match reportGroupMemberCount's (total, my, trade) order:
		// the department ID, third here, is passed second, and the location ID third.
		reportGroupMemberCount(companyGroupID, depGroupID, locationGroupID);
	}

	public static ColleagueApi getInstance(){
		// Lazy creation: the first call builds the instance, every later call gets the same
		// object.
		if(instance == null){
			instance = new ColleagueApi();
		}
		return instance;
	}


	final void loginIm(){
		// The login result is delivered to a ChatLoginCallback holding this instance.
		EMClient.getInstance().login(loginName, password, new ChatLoginCallback(this));
	}

	private void initStatus(){
		userStatus = new OnlineStatus();
	}

	private String fetchIpExplain(){
		// Requests the AppPrefs.ipInfoUrl endpoint with format=json; the reply goes to a
		// LocationSaveCallback built with this instance.
		RequestParams params = new RequestParams();
		params.put("format", "json");
		RequestHelper.send(AppPrefs.ipInfoUrl, params, new LocationSaveCallback(
				this));

		// The return value is read from AppPrefs right after the request is sent, not taken from
		// that request's reply, so it is whatever ip explanation is stored at that moment.
		return AppPrefs.getIpExplain(MyApplication.getInstance().getApplicationContext());
	}

	private void register(ProgressCallback progressCallback){
		// Each call starts a new CreateAccountThread, so two calls run two threads; each thread
		// gets this instance and the given callback.
		new CreateAccountThread(this, progressCallback).start();
	}



    /**
     * Same pattern as most methods below: the caller's params are posted unchanged to a fixed URL,
     * and the reply goes to a dedicated callback class that receives this instance and the
     * caller's DataCallback.
     */
    public void searchProblemAndReason(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/searchProblemAndReason", params, new SearchProblemAndReasonCallback(this, callback));
    }

    public void upProblemReasonNum(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/upProblemReasonNum", params, new UpProblemReasonNumCallback(this, callback));
    }

    public void editProblemContext(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/editProblemcontext", params, new EditProblemContextCallback(this, callback));
    }

    public void deleteProblemByPid(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/delProblemByPid", params, new DeleteProblemCallback(this, callback));
    }

    public void searchProblemByTitle(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/searchProblemBytitle", params, new SearchProblemByTitleCallback(this, callback));
    }

    public void addAttendRecord(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addAttendrecord", params, new AddAttendRecordCallback(this, callback));
    }

    public void findCountOfAttend(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findCountOfAttend", params, new FindCountOfAttendCallback(this, callback));
    }

    public void findMyAttend(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findMyAttend", params, new FindMyAttendCallback(this, callback));
    }

    public void addErrorAttendRecord(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addErrorAttendrecord", params, new AddErrorAttendRecordCallback(this, callback));
    }

    public void exportResumeWord(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/resumeWordExport", params, new ResumeWordExportCallback(this, callback));
    }

    public void addNewPraiseCount(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addNewPraisecnt", params, new AddNewPraiseCallback(this, callback));
    }


	void registerDevice(){
		// Starts a registration thread whose callback is a RegisterCallback bound to this
		// instance, not a caller-supplied one.
		register(new RegisterCallback(this));
	}

	public void updateUserAllInfo(RequestParams params, DataCallback callback){
		// Shares its URL with updateUserAuth; the two differ in who builds the params and in the
		// reply handler, UpdateUserInfoCallback here.
		RequestHelper.send("http://api.workmate.example/updateUserAllInfo", params, new UpdateUserInfoCallback(this, callback));
	}

    public void addWorknotesWithImage(RequestParams params, File file, DataCallback callback){
        try {
            // The image is attached only when a file is given; with null, the request goes out
            // without an image field.
            if(file != null) {
                params.put("image", file);
            }
        } catch (FileNotFoundException e) {
            // If the file can't be opened, the error is printed and the request is still sent.
            e.printStackTrace();
        }
        // The caller's callback is passed to RequestHelper directly, with no wrapping callback
        // class.
        RequestHelper.send("http://api.workmate.example/addWorknotes", params, callback);
    }

    public void createLog(RequestParams params, File file, DataCallback callback){
        // Alias: forwards to addWorknotesWithImage with the same arguments.
        addWorknotesWithImage(params, file, callback);
    }

	public void updateShareNews(RequestParams params, boolean isMyShare, DataCallback callback){
		// isMyShare picks the endpoint: true selects updateDelflgMyshareforMyshare, false
		// updateDelflgNewsforMyshare, the same URL hideMyShareNews uses; both replies here go to
		// UpdateShareDelflgCallback.
		RequestHelper.send(isMyShare?"http://api.workmate.example/updateDelflgMyshareforMyshare":"http://api.workmate.example/updateDelflgNewsforMyshare", params, new UpdateShareDelflgCallback(this, callback));
	}

    public void registerCompany(EnterpriseInfo info, String validation, DataCallback callback){
        RequestParams params = new RequestParams();
        // Each EnterpriseInfo getter maps to one server key whose name differs from the getter,
        // e.g. getAbbreviation goes out as companynick and the validation argument as
        // testimonials.
        params.put("companyname", info.getName());
        params.put("companynick", info.getAbbreviation());
        params.put("companytype", info.getType());
        params.put("companysize", info.getScale());
        params.put("testimonials", validation);
        params.put("industrytype", info.getIndustry());
        params.put("loginphone", info.getPhone());
        params.put("email", info.getMail());
        params.put("name", info.getContactName());

        RequestHelper.send("http://api.workmate.example/registeredCompany", params, new RegisterCompanyCallback(this, callback));
    }

    public void sendCheckCode(String loginPhone, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("loginphone", loginPhone);

        RequestHelper.send("http://api.workmate.example/sendCheckCode", params, new SendCheckCodeCallback(this, callback));
    }

    public void findUserIdByPhone(String phone, String scene, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("loginphone", phone);
        // scene is sent under findflg, and the reply is handled by CompanyNickCallback.
        params.put("findflg", scene);

        RequestHelper.send("http://api.workmate.example/findUserIdByLoginphone", params, new CompanyNickCallback(this, callback));
    }

    public void updateUserAuth(String authId, String userId, String napicurl, DataCallback callback){
        // Sends only these three fields to the updateUserAllInfo URL, handled by
        // UpdateUserAuthCallback rather than UpdateUserInfoCallback.
        RequestParams params = new RequestParams();
        params.put("authId", authId);
        params.put("napicurl", napicurl);
        params.put("userid", userId);

        RequestHelper.send("http://api.workmate.example/updateUserAllInfo", params, new UpdateUserAuthCallback(this, callback));

    }

    public void uploadHeadPic(String authId, String userId, String napicurl, DataCallback callback){
        // Alias: the head picture URL travels as napicurl through updateUserAuth.
        updateUserAuth(authId, userId, napicurl, callback);
    }

    public void submitSuggestion(String authId, String content, String type, String phone, String mail, String tel, String version, String os, String userId, DataCallback callback){

        // Only content, type, tel, version, os, authId and userId are sent; userId goes under the
        // key position and tel under continfo, and the caller's callback is used directly.
        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("stype", type);
        params.put("continfo", tel);
        params.put("version", version);
        params.put("device", os);
        params.put("authId", authId);
        params.put("position",userId);

        RequestHelper.send("http://api.workmate.example/addSuggestion", params, callback);
    }

    public void uploadFiles(File[] files, String oldUrl, String type, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("oldurls", oldUrl);
        params.put("savetype", type);
        try {
            // All files go under the single key files, with oldUrl and type as oldurls and
            // savetype; if adding them throws FileNotFoundException, it is printed and the request
            // below is still sent.
            params.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        RequestHelper.send("http://api.workmate.example/uploadFiles", params, new UploadFilesCallback(this, callback));
    }

    public void hideWorknotesNews(RequestParams params, DataCallback callback){
        // Replies go straight to the caller's callback.
        RequestHelper.send("http://api.workmate.example/updateDelflgNewsforWorknotes", params, callback);
    }

    public void addMyShare(RequestParams params, File file, DataCallback callback){

        // Same optional-image handling as addWorknotesWithImage: a null file means no image field,
        // an unreadable file only prints its exception, and the caller's callback receives the
        // reply directly.
        try {
            if(file != null) {
                params.put("image", file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        RequestHelper.send("http://api.workmate.example/addMyShare", params, callback);
    }

    public void createShare(RequestParams params, File file, DataCallback callback){
        // Alias for addMyShare.
        addMyShare(params, file, callback);
    }

    public void registerDeviceTokens(String token, DataCallback callback){
        RequestParams params = new RequestParams();
        // Uses add rather than put for device_tokens, and the URL comes from
        // AppPrefs.deviceTokenUrl instead of being fixed here.
        params.add("device_tokens", token);
        RequestHelper.send(AppPrefs.deviceTokenUrl, params, callback);
    }

    public void checkCheckCode(String phone, String checkcode, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("loginphone", phone);
        // The user's code is sent under usercode alongside the phone; CheckCheckCodeCallback
        // handles the reply.
        params.put("usercode",checkcode );

        RequestHelper.send("http://api.workmate.example/checkCheckCode", params, new CheckCheckCodeCallback(this, callback));
    }

    public void findWorknotes(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findWorknotes", params, callback);
    }

    public void addNotices(RequestParams params, File file, DataCallback callback){

        // Same optional-image handling as addMyShare, posting to addNotices.
        try {
            if(file != null) {
                params.put("image", file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        RequestHelper.send("http://api.workmate.example/addNotices", params, callback);
    }

    public void createNotice(RequestParams params, File file, DataCallback callback){
        // Alias for addNotices.
        addNotices(params, file, callback);
    }

    public void activateUser(String phone, String password, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("loginphone", phone);
        // The password is sent as given; unlike login(String, String, DataCallback), this method
        // does not pass it through DialogUtil.encrypt.
        params.put("password", password);

        RequestHelper.send("http://api.workmate.example/activationUser", params, new ActivateUserCallback(this, callback));
    }

    public void hideMyShareNews(RequestParams params, DataCallback callback){
        // Same URL as updateShareNews with isMyShare false, but the reply goes to
        // HideMyShareNewsCallback.
        RequestHelper.send("http://api.workmate.example/updateDelflgNewsforMyshare", params, new HideMyShareNewsCallback(this, callback));
    }

    public void resetPassword(String phone, String password, DataCallback callback){
        RequestParams params = new RequestParams();
        params.put("loginphone", phone);
        // Same two keys as activateUser, sent to the reset endpoint with ResetPasswordCallback.
        params.put("password", password);

        RequestHelper.send("http://api.workmate.example/resetUserPw", params, new ResetPasswordCallback(this, callback));
    }

    public void hideNoticesNews(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/updateDelflgNewsforNotices", params, new HideNoticesNewsCallback(this, callback));
    }

    public void uploadPhotowallPhoto(String civilIdentity, String description, DataCallback callback){
        RequestParams params = new RequestParams();
        // civilIdentity is sent under lid; the URL comes from AppPrefs.uploadPhotosUrl and the
        // caller's callback receives the reply directly.
        params.put("lid", civilIdentity);
        params.put("photodescription", description);

        RequestHelper.send(AppPrefs.uploadPhotosUrl, params, callback);
    }

    public void updatePhotoDescription(String lid, String description, DataCallback callback){
        // This String overload goes through uploadPhotowallPhoto to AppPrefs.uploadPhotosUrl,
        // whereas the RequestParams overload of updatePhotoDescription posts to a separate
        // updatePhotoDescription URL.
        uploadPhotowallPhoto(lid, description, callback);
    }

    public void addAttention(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/upattention", params, new AttentionCallback(this, callback));
    }

    public void updateAttention(RequestParams params, DataCallback callback){
        // Alias for addAttention; both post to the same upattention URL.
        addAttention(params, callback);
    }

    public void saveVisitors(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/saveorupdateVisitors", params, new SaveVisitorsCallback(this, callback));
    }

    public void loadZoneCount(RequestParams params, DataCallback callback){
        // Alias: sends the params to the same URL as saveVisitors, with its SaveVisitorsCallback.
        saveVisitors(params, callback);
    }

    public void findZoneByUserId(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findZoneByUserid", params, new FindZoneCallback(this, callback));
    }

    public void addCollection(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/upCollection", params, new CollectionCallback(this, callback));
    }

    public void updateCount(RequestParams params, DataCallback callback){
        // The reply handler is CmdMessageCallback.
        RequestHelper.send("http://api.workmate.example/updateCnt", params, new CmdMessageCallback(this, callback));
    }

    public void findAllPhotowall(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findAllPhotowall", params, new FindAllPhotowallCallback(this, callback));
    }

    public void addPhotowall(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addPhotowall", params, new AddPhotowallCallback(this, callback));
    }

	public void login(Context context, ColleagueUserData data, DataCallback callback) {
		// The context is kept on the shared instance before the request is sent.
		this.context = context;
		RequestParams params = new RequestParams();
		// Every field comes from the given ColleagueUserData; the password is sent as returned by
		// getPassWord, with no encryption step here.
		params.put("identifier", data.getIdentifier());
		params.put("device", data.getDevice());
		params.put("os", data.getOs());
		params.put("osversion", data.getOsversion());
		params.put("appstorename", data.getAppstorename());
		params.put("appversion", data.getAppversion());
		params.put("ip", data.getIp());
		params.put("ipexplain", data.getIpexplain());
		params.put("gps", data.getGps());
		params.put("gpsexplain", data.getGpsexplain());
		params.put("loginphone", data.getLoginphone());
		params.put("password", data.getPassWord());
		params.put("ostype", data.getOstype());
		params.put("clientid", data.getClientid());

		// LoginSuccessCallback is given the same data object as well as the caller's callback.
		RequestHelper.send("http://api.workmate.example/userLogin", params, new LoginSuccessCallback(this,data,callback));
	}


	public void login(String name, String pw, DataCallback callback){

		RequestParams params = new RequestParams();
		// isFromSaved is true only when both name and pw are non-null; for example, name given but
		// pw null sends no credentials at all.
		boolean isFromSaved = false;
		if(name != null && pw!= null) {
			isFromSaved = true;
		}
		if(isFromSaved){
			params.put("loginname", name);
			// The password is encrypted with DialogUtil.encrypt before sending; the name goes out
			// as given.
			params.put("password", DialogUtil.encrypt(pw));
		}

		// imei and identifier both carry MyApplication's baseUrl.
		params.put("imei",MyApplication.getInstance().baseUrl);
		params.put("appstorename",AppPrefs.appStoreName);
		params.put("dev", AppPrefs.dev);
		params.put("vision",MyApplication.getInstance().getVersionName());
		// Each login also sends the fetchIpExplain request, which goes out before the login
		// request below.
		params.put("ipexplain",fetchIpExplain());
		params.put("identifier",MyApplication.getInstance().baseUrl);
		params.put("device",Build.MODEL);
		params.put("osversion", Build.VERSION.RELEASE);
		// os and ossystem both carry the fixed code 02; ossystem is added with add rather than
		// put.
		params.put("os","02");
		// cid and device_tokens both carry the app token, or an empty string when it is null, so
		// the keys are always present.
		params.put("cid",MyApplication.getInstance()
                .appToken ==
                null ? "" : MyApplication.getInstance()
                .appToken);
		params.put("device_tokens",MyApplication.getInstance().appToken == null ?
                "" : MyApplication.getInstance().appToken);
		params.add("ossystem", "02");

		// isFromSaved tells LoginResponseCallback whether credentials were included in this
		// request.
		RequestHelper.send(AppPrefs.loginUrl, params, new LoginResponseCallback(this, callback, isFromSaved));

	}


    public void deletePhotowall(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/delPhotowallByPhotowallid", params, new DeletePhotowallCallback(this, callback));
    }

    public void updatePhotoDescription(RequestParams params, DataCallback callback){
        // The RequestParams overload: posts to the updatePhotoDescription URL, unlike the String
        // overload above.
        RequestHelper.send("http://api.workmate.example/updatePhotoDescription", params, new UpdatePhotoDescriptionCallback(this, callback));
    }

    public void findAllComments(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findAllCommentsByPage", params, new FindAllCommentsCallback(this, callback));
    }

    public void addComment(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addComment", params, new AddCommentCallback(this, callback));
    }

    public void addNewMessage(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addNewMessage", params, new AddNewMessageCallback(this, callback));
    }

    public void addLowMessage(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addlowMessage", params, new AddLowMessageCallback(this, callback));
    }

    public void findMessageboardList(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findMessageboardList", params, new FindMessageboardListCallback(this, callback));
    }

    public void deleteMessage(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/delmessage", params, new DeleteMessageCallback(this, callback));
    }

    public void findUserResume(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/findUserResume", params, new FindUserResumeCallback(this, callback));
    }

    public void updateUserResume(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/updateUserResume", params, new UpdateUserResumeCallback(this, callback));
    }

    public void searchProblemList(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/searchProblemList", params, new SearchProblemListCallback(this, callback));
    }

    public void searchMyProblem(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/searchMyProblem", params, new SearchMyProblemCallback(this, callback));
    }

    public void addNewProblem(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addNewProblem", params, new AddNewProblemCallback(this, callback));
    }

    public void addProblemReason(RequestParams params, DataCallback callback){
        RequestHelper.send("http://api.workmate.example/addProblemReason", params, new AddProblemReasonCallback(this, callback));
    }

}
