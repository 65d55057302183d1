/*
 * Maps this app's layout resources to their view-binding classes and converts between layout ids,
 * root-view tags and bindable-property names. Three tables carry the data.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local number from 1 to 130 that
 * getDataBinder switches on. InnerLayoutIdLookup turns a root tag string back into a resource id
 * for getLayoutId. InnerBrLookup turns a numeric property id into its name for
 * convertBrIdToString. The first two tables and the switch must list the same 130 layouts, or a
 * layout can be found by one method and rejected by another.
 */
package com.garsafen.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.databinding.ActivityAboutBindingImpl;
import com.garsafen.chat.databinding.ActivityArticleDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityBackDoorBindingImpl;
import com.garsafen.chat.databinding.ActivityCharacterRankBindingImpl;
import com.garsafen.chat.databinding.ActivityCharacterSearchBindingImpl;
import com.garsafen.chat.databinding.ActivityCloseAccountBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomCharacterEditBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomCharacterInfoConfirmBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomCharacterLauncherBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomGenerateInfoBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomHistoryBindingImpl;
import com.garsafen.chat.databinding.ActivityEmoticonBindingImpl;
import com.garsafen.chat.databinding.ActivityEmoticonDelBindingImpl;
import com.garsafen.chat.databinding.ActivityEmoticonDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityFeedbackBindingImpl;
import com.garsafen.chat.databinding.ActivityGuidePermissionBindingImpl;
import com.garsafen.chat.databinding.ActivityGuideSetInfoBindingImpl;
import com.garsafen.chat.databinding.ActivityGuideToUserOrderKbBindingImpl;
import com.garsafen.chat.databinding.ActivityInputMethodChoiceBindingImpl;
import com.garsafen.chat.databinding.ActivityIntimacySettingBindingImpl;
import com.garsafen.chat.databinding.ActivityKeyboardSettingBindingImpl;
import com.garsafen.chat.databinding.ActivityLoginBindingImpl;
import com.garsafen.chat.databinding.ActivityMainBindingImpl;
import com.garsafen.chat.databinding.ActivityMineLikeCollectBindingImpl;
import com.garsafen.chat.databinding.ActivityOpenKeyboardBindingImpl;
import com.garsafen.chat.databinding.ActivityPersonalSettingBindingImpl;
import com.garsafen.chat.databinding.ActivityPrologueSpeechDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityScreenShotDemoBindingImpl;
import com.garsafen.chat.databinding.ActivitySearchBindingImpl;
import com.garsafen.chat.databinding.ActivitySettingsBindingImpl;
import com.garsafen.chat.databinding.ActivitySplashBindingImpl;
import com.garsafen.chat.databinding.ActivitySubscribeBindingImpl;
import com.garsafen.chat.databinding.ActivitySubscribeColdBootBindingImpl;
import com.garsafen.chat.databinding.ActivityTutorialsBindingImpl;
import com.garsafen.chat.databinding.ActivityTutorialsDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityTyroTutorialsBindingImpl;
import com.garsafen.chat.databinding.ActivityVideoBindingImpl;
import com.garsafen.chat.databinding.ActivityWebViewBindingImpl;
import com.garsafen.chat.databinding.AdapterFeecbackImageBindingImpl;
import com.garsafen.chat.databinding.AdapterFeecbackQuestionTypeBindingImpl;
import com.garsafen.chat.databinding.CommonLoadingLayoutBindingImpl;
import com.garsafen.chat.databinding.DialogAddToKeyboardBindingImpl;
import com.garsafen.chat.databinding.DialogCommonHintBindingImpl;
import com.garsafen.chat.databinding.DialogCustomCharacterCreateTagBindingImpl;
import com.garsafen.chat.databinding.DialogCustomCharacterEditBindingImpl;
import com.garsafen.chat.databinding.DialogGuideGenerateToOrderKbBindingImpl;
import com.garsafen.chat.databinding.DialogLoadingBindingImpl;
import com.garsafen.chat.databinding.DialogLoginAgreementBindingImpl;
import com.garsafen.chat.databinding.DialogLoginBindingImpl;
import com.garsafen.chat.databinding.DialogManagerKeyboardCharacterBindingImpl;
import com.garsafen.chat.databinding.DialogPaySuccessBindingImpl;
import com.garsafen.chat.databinding.DialogPaySuccessMentorBindingImpl;
import com.garsafen.chat.databinding.DialogPromotionBindingImpl;
import com.garsafen.chat.databinding.DialogScreenShotTipsBindingImpl;
import com.garsafen.chat.databinding.DialogSpecialPromotionBindingImpl;
import com.garsafen.chat.databinding.DialogSubscribeAgreeBindingImpl;
import com.garsafen.chat.databinding.DialogSubscribeDetainmentBindingImpl;
import com.garsafen.chat.databinding.DialogTutorialsChannelBindingImpl;
import com.garsafen.chat.databinding.DialogUnpaidBindingImpl;
import com.garsafen.chat.databinding.DialogUserAgreementBindingImpl;
import com.garsafen.chat.databinding.DialogVersionUpdateBindingImpl;
import com.garsafen.chat.databinding.FragmentCharacterSearchResultBindingImpl;
import com.garsafen.chat.databinding.FragmentCourseBindingImpl;
import com.garsafen.chat.databinding.FragmentCoursePageBindingImpl;
import com.garsafen.chat.databinding.FragmentCustomCharacterHistoryBindingImpl;
import com.garsafen.chat.databinding.FragmentDouGifBindingImpl;
import com.garsafen.chat.databinding.FragmentEmojiBindingImpl;
import com.garsafen.chat.databinding.FragmentEmoticonBindingImpl;
import com.garsafen.chat.databinding.FragmentGuideSetBirthdayBindingImpl;
import com.garsafen.chat.databinding.FragmentGuideSetGenderBindingImpl;
import com.garsafen.chat.databinding.FragmentGuideSetTraitBindingImpl;
import com.garsafen.chat.databinding.FragmentHomeBindingImpl;
import com.garsafen.chat.databinding.FragmentMineBindingImpl;
import com.garsafen.chat.databinding.FragmentPersonalSettingBindingImpl;
import com.garsafen.chat.databinding.FragmentPersonalSettingPageBindingImpl;
import com.garsafen.chat.databinding.FragmentPrologueBindingImpl;
import com.garsafen.chat.databinding.FragmentSearchRecommendBindingImpl;
import com.garsafen.chat.databinding.FragmentTutorialsBindingImpl;
import com.garsafen.chat.databinding.IncludeArticleBottomVipShadowBindingImpl;
import com.garsafen.chat.databinding.IncludeItemColdBootPayModelBindingImpl;
import com.garsafen.chat.databinding.IncludePermissionExplainBindingImpl;
import com.garsafen.chat.databinding.IncludeSubscribePayModelBindingImpl;
import com.garsafen.chat.databinding.ItemArticleDetailBindingImpl;
import com.garsafen.chat.databinding.ItemCharacterRankBindingImpl;
import com.garsafen.chat.databinding.ItemCharacterRankTopBindingImpl;
import com.garsafen.chat.databinding.ItemCharacterSearchHotBindingImpl;
import com.garsafen.chat.databinding.ItemCourseHotRankBindingImpl;
import com.garsafen.chat.databinding.ItemCustomCharacterOptionsBindingImpl;
import com.garsafen.chat.databinding.ItemCustomCharacterTraitBindingImpl;
import com.garsafen.chat.databinding.ItemCustomHistoryBindingImpl;
import com.garsafen.chat.databinding.ItemDialogChannelRecyclerBindingImpl;
import com.garsafen.chat.databinding.ItemEmoticonCoverBindingImpl;
import com.garsafen.chat.databinding.ItemEmoticonCoverDelBindingImpl;
import com.garsafen.chat.databinding.ItemEmoticonSingleBindingImpl;
import com.garsafen.chat.databinding.ItemHomeHotCharacterBindingImpl;
import com.garsafen.chat.databinding.ItemHomeMineKeyboardBindingImpl;
import com.garsafen.chat.databinding.ItemMyKeyboardBindingImpl;
import com.garsafen.chat.databinding.ItemNewTutorialsBindingImpl;
import com.garsafen.chat.databinding.ItemPersonalBindingImpl;
import com.garsafen.chat.databinding.ItemPersonalCategoryBindingImpl;
import com.garsafen.chat.databinding.ItemPersonalSettingTvBindingImpl;
import com.garsafen.chat.databinding.ItemPrologueHotScreenBindingImpl;
import com.garsafen.chat.databinding.ItemPrologueSpeechBindingImpl;
import com.garsafen.chat.databinding.ItemPrologueTailCategoryBindingImpl;
import com.garsafen.chat.databinding.ItemPrologueTailTitleMoreBindingImpl;
import com.garsafen.chat.databinding.ItemPromotionPermissionBindingImpl;
import com.garsafen.chat.databinding.ItemSearchHotListBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeCommentBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeFeatureTabBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeKeyboardBuyOptionBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeOptionColdBootBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeOptionDailyCostBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribeOptionPriceBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribePermissionBindingImpl;
import com.garsafen.chat.databinding.ItemTryOutLeftMessageBindingImpl;
import com.garsafen.chat.databinding.ItemTryOutRightMessageBindingImpl;
import com.garsafen.chat.databinding.ItemTryOutWxBindingImpl;
import com.garsafen.chat.databinding.ItemTutorialsBindingImpl;
import com.garsafen.chat.databinding.ItemTutorialsImageBindingImpl;
import com.garsafen.chat.databinding.ItemTutorialsMainItemBindingImpl;
import com.garsafen.chat.databinding.ItemTutorialsMainItemChildBindingImpl;
import com.garsafen.chat.databinding.ItemTutorialsVideoBindingImpl;
import com.garsafen.chat.databinding.ItemVideoBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewIntimacyBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewScreenShotTabBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewSettingBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewSettingEmoticonBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewSettingImChoiceBindingImpl;
import com.garsafen.chat.databinding.KeyboardViewToVipBindingImpl;
import com.garsafen.chat.databinding.TabCustomKeyboardPrologueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's own layouts; layouts owned by other modules are reached through the
 * mappers returned from collectDependencies, not through the tables here. Every method only reads
 * static tables, so one instance holds no state of its own and any number of instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are numbered from 1 in alphabetical order of layout name, and 0 is never used. That
   * gap matters because SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder
   * treats 0 as "not one of ours". A new constant must be positive and unique; reusing a number
   * would send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers carry no meaning beyond identity inside this class, so the alphabetical order can
   * shift when a layout is inserted, as long as the lookup table and the switch use the same
   * constant.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBACKDOOR = 3;

  private static final int LAYOUT_ACTIVITYCHARACTERRANK = 4;

  private static final int LAYOUT_ACTIVITYCHARACTERSEARCH = 5;

  private static final int LAYOUT_ACTIVITYCLOSEACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMCHARACTEREDIT = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMCHARACTERINFOCONFIRM = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMCHARACTERLAUNCHER = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMGENERATEINFO = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMHISTORY = 11;

  private static final int LAYOUT_ACTIVITYEMOTICON = 12;

  private static final int LAYOUT_ACTIVITYEMOTICONDEL = 13;

  private static final int LAYOUT_ACTIVITYEMOTICONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYGUIDEPERMISSION = 16;

  private static final int LAYOUT_ACTIVITYGUIDESETINFO = 17;

  private static final int LAYOUT_ACTIVITYGUIDETOUSERORDERKB = 18;

  private static final int LAYOUT_ACTIVITYINPUTMETHODCHOICE = 19;

  private static final int LAYOUT_ACTIVITYINTIMACYSETTING = 20;

  private static final int LAYOUT_ACTIVITYKEYBOARDSETTING = 21;

  /**
   * Local id 22; getDataBinder reaches its case only for R.layout.activity_login, and only when
   * the root tag is "layout/activity_login_0".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMINELIKECOLLECT = 24;

  private static final int LAYOUT_ACTIVITYOPENKEYBOARD = 25;

  private static final int LAYOUT_ACTIVITYPERSONALSETTING = 26;

  private static final int LAYOUT_ACTIVITYPROLOGUESPEECHDETAIL = 27;

  private static final int LAYOUT_ACTIVITYSCREENSHOTDEMO = 28;

  private static final int LAYOUT_ACTIVITYSEARCH = 29;

  private static final int LAYOUT_ACTIVITYSETTINGS = 30;

  private static final int LAYOUT_ACTIVITYSPLASH = 31;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 32;

  private static final int LAYOUT_ACTIVITYSUBSCRIBECOLDBOOT = 33;

  private static final int LAYOUT_ACTIVITYTUTORIALS = 34;

  private static final int LAYOUT_ACTIVITYTUTORIALSDETAIL = 35;

  private static final int LAYOUT_ACTIVITYTYROTUTORIALS = 36;

  private static final int LAYOUT_ACTIVITYVIDEO = 37;

  /**
   * Last of the 38 activity layouts (ids 1 to 38). The adapter, dialog, fragment, include, item,
   * keyboard-view and tab groups follow in the same alphabetical run.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 38;

  /**
   * The name is spelled as in the layout resource and the binding class
   * (AdapterFeecbackImageBindingImpl), and the tag string checked later uses the same spelling, so
   * all of them have to change together if it is ever renamed.
   */
  private static final int LAYOUT_ADAPTERFEECBACKIMAGE = 39;

  private static final int LAYOUT_ADAPTERFEECBACKQUESTIONTYPE = 40;

  private static final int LAYOUT_COMMONLOADINGLAYOUT = 41;

  /**
   * First of the dialog layouts, ids 42 to 61.
   */
  private static final int LAYOUT_DIALOGADDTOKEYBOARD = 42;

  private static final int LAYOUT_DIALOGCOMMONHINT = 43;

  private static final int LAYOUT_DIALOGCUSTOMCHARACTERCREATETAG = 44;

  private static final int LAYOUT_DIALOGCUSTOMCHARACTEREDIT = 45;

  private static final int LAYOUT_DIALOGGUIDEGENERATETOORDERKB = 46;

  private static final int LAYOUT_DIALOGLOADING = 47;

  /**
   * Local id 48, used in the worked example on getLayoutId: tag "layout/dialog_login_0" gives
   * R.layout.dialog_login, which this table turns into 48, and the case for 48 builds a
   * DialogLoginBindingImpl.
   */
  private static final int LAYOUT_DIALOGLOGIN = 48;

  /**
   * Sorting by name puts dialog_login (48) before dialog_login_agreement (49), since the shorter
   * name is a prefix of the longer one.
   */
  private static final int LAYOUT_DIALOGLOGINAGREEMENT = 49;

  private static final int LAYOUT_DIALOGMANAGERKEYBOARDCHARACTER = 50;

  private static final int LAYOUT_DIALOGPAYSUCCESS = 51;

  private static final int LAYOUT_DIALOGPAYSUCCESSMENTOR = 52;

  private static final int LAYOUT_DIALOGPROMOTION = 53;

  private static final int LAYOUT_DIALOGSCREENSHOTTIPS = 54;

  private static final int LAYOUT_DIALOGSPECIALPROMOTION = 55;

  private static final int LAYOUT_DIALOGSUBSCRIBEAGREE = 56;

  private static final int LAYOUT_DIALOGSUBSCRIBEDETAINMENT = 57;

  private static final int LAYOUT_DIALOGTUTORIALSCHANNEL = 58;

  private static final int LAYOUT_DIALOGUNPAID = 59;

  private static final int LAYOUT_DIALOGUSERAGREEMENT = 60;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 61;

  /**
   * First of the fragment layouts, ids 62 to 78.
   */
  private static final int LAYOUT_FRAGMENTCHARACTERSEARCHRESULT = 62;

  private static final int LAYOUT_FRAGMENTCOURSE = 63;

  private static final int LAYOUT_FRAGMENTCOURSEPAGE = 64;

  private static final int LAYOUT_FRAGMENTCUSTOMCHARACTERHISTORY = 65;

  private static final int LAYOUT_FRAGMENTDOUGIF = 66;

  private static final int LAYOUT_FRAGMENTEMOJI = 67;

  private static final int LAYOUT_FRAGMENTEMOTICON = 68;

  private static final int LAYOUT_FRAGMENTGUIDESETBIRTHDAY = 69;

  private static final int LAYOUT_FRAGMENTGUIDESETGENDER = 70;

  private static final int LAYOUT_FRAGMENTGUIDESETTRAIT = 71;

  private static final int LAYOUT_FRAGMENTHOME = 72;

  private static final int LAYOUT_FRAGMENTMINE = 73;

  private static final int LAYOUT_FRAGMENTPERSONALSETTING = 74;

  private static final int LAYOUT_FRAGMENTPERSONALSETTINGPAGE = 75;

  private static final int LAYOUT_FRAGMENTPROLOGUE = 76;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 77;

  private static final int LAYOUT_FRAGMENTTUTORIALS = 78;

  /**
   * First of the include layouts, ids 79 to 82. They take the same single-view path through
   * getDataBinder as every other layout here.
   */
  private static final int LAYOUT_INCLUDEARTICLEBOTTOMVIPSHADOW = 79;

  private static final int LAYOUT_INCLUDEITEMCOLDBOOTPAYMODEL = 80;

  private static final int LAYOUT_INCLUDEPERMISSIONEXPLAIN = 81;

  private static final int LAYOUT_INCLUDESUBSCRIBEPAYMODEL = 82;

  /**
   * First of the item layouts, ids 83 to 123, the largest group.
   */
  private static final int LAYOUT_ITEMARTICLEDETAIL = 83;

  private static final int LAYOUT_ITEMCHARACTERRANK = 84;

  private static final int LAYOUT_ITEMCHARACTERRANKTOP = 85;

  private static final int LAYOUT_ITEMCHARACTERSEARCHHOT = 86;

  private static final int LAYOUT_ITEMCOURSEHOTRANK = 87;

  private static final int LAYOUT_ITEMCUSTOMCHARACTEROPTIONS = 88;

  private static final int LAYOUT_ITEMCUSTOMCHARACTERTRAIT = 89;

  private static final int LAYOUT_ITEMCUSTOMHISTORY = 90;

  private static final int LAYOUT_ITEMDIALOGCHANNELRECYCLER = 91;

  private static final int LAYOUT_ITEMEMOTICONCOVER = 92;

  private static final int LAYOUT_ITEMEMOTICONCOVERDEL = 93;

  private static final int LAYOUT_ITEMEMOTICONSINGLE = 94;

  private static final int LAYOUT_ITEMHOMEHOTCHARACTER = 95;

  private static final int LAYOUT_ITEMHOMEMINEKEYBOARD = 96;

  private static final int LAYOUT_ITEMMYKEYBOARD = 97;

  private static final int LAYOUT_ITEMNEWTUTORIALS = 98;

  private static final int LAYOUT_ITEMPERSONAL = 99;

  private static final int LAYOUT_ITEMPERSONALCATEGORY = 100;

  private static final int LAYOUT_ITEMPERSONALSETTINGTV = 101;

  private static final int LAYOUT_ITEMPROLOGUEHOTSCREEN = 102;

  private static final int LAYOUT_ITEMPROLOGUESPEECH = 103;

  private static final int LAYOUT_ITEMPROLOGUETAILCATEGORY = 104;

  private static final int LAYOUT_ITEMPROLOGUETAILTITLEMORE = 105;

  private static final int LAYOUT_ITEMPROMOTIONPERMISSION = 106;

  private static final int LAYOUT_ITEMSEARCHHOTLIST = 107;

  private static final int LAYOUT_ITEMSUBSCRIBECOMMENT = 108;

  private static final int LAYOUT_ITEMSUBSCRIBEFEATURETAB = 109;

  private static final int LAYOUT_ITEMSUBSCRIBEKEYBOARDBUYOPTION = 110;

  private static final int LAYOUT_ITEMSUBSCRIBEOPTIONCOLDBOOT = 111;

  private static final int LAYOUT_ITEMSUBSCRIBEOPTIONDAILYCOST = 112;

  private static final int LAYOUT_ITEMSUBSCRIBEOPTIONPRICE = 113;

  private static final int LAYOUT_ITEMSUBSCRIBEPERMISSION = 114;

  private static final int LAYOUT_ITEMTRYOUTLEFTMESSAGE = 115;

  private static final int LAYOUT_ITEMTRYOUTRIGHTMESSAGE = 116;

  private static final int LAYOUT_ITEMTRYOUTWX = 117;

  private static final int LAYOUT_ITEMTUTORIALS = 118;

  private static final int LAYOUT_ITEMTUTORIALSIMAGE = 119;

  private static final int LAYOUT_ITEMTUTORIALSMAINITEM = 120;

  private static final int LAYOUT_ITEMTUTORIALSMAINITEMCHILD = 121;

  private static final int LAYOUT_ITEMTUTORIALSVIDEO = 122;

  private static final int LAYOUT_ITEMVIDEO = 123;

  /**
   * First of the keyboard-view layouts, ids 124 to 129.
   */
  private static final int LAYOUT_KEYBOARDVIEWINTIMACY = 124;

  private static final int LAYOUT_KEYBOARDVIEWSCREENSHOTTAB = 125;

  private static final int LAYOUT_KEYBOARDVIEWSETTING = 126;

  private static final int LAYOUT_KEYBOARDVIEWSETTINGEMOTICON = 127;

  private static final int LAYOUT_KEYBOARDVIEWSETTINGIMCHOICE = 128;

  private static final int LAYOUT_KEYBOARDVIEWTOVIP = 129;

  /**
   * Highest local id. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys, and the count of case labels in getDataBinder, so adding a layout
   * should raise all three together.
   */
  private static final int LAYOUT_TABCUSTOMKEYBOARDPROLOGUE = 130;

  /**
   * Resource id to local id table. It is public, static and mutable, and it is filled once in the
   * static block below when the class is initialised, before any method can read it. A resource id
   * absent from it reads as 0, so getDataBinder returns null for that id instead of throwing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // Each put pairs a resource id from R.layout with the local constant of the same name. If two
    // puts used the same resource id, the later one would overwrite the earlier and that layout's
    // first constant would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Keys are resource ids, not sorted local ids; SparseIntArray keeps its keys sorted
    // internally, so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_back_door, LAYOUT_ACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_rank, LAYOUT_ACTIVITYCHARACTERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_search, LAYOUT_ACTIVITYCHARACTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_account, LAYOUT_ACTIVITYCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_character_edit, LAYOUT_ACTIVITYCUSTOMCHARACTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_character_info_confirm, LAYOUT_ACTIVITYCUSTOMCHARACTERINFOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_character_launcher, LAYOUT_ACTIVITYCUSTOMCHARACTERLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_generate_info, LAYOUT_ACTIVITYCUSTOMGENERATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_history, LAYOUT_ACTIVITYCUSTOMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon, LAYOUT_ACTIVITYEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_del, LAYOUT_ACTIVITYEMOTICONDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_detail, LAYOUT_ACTIVITYEMOTICONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_permission, LAYOUT_ACTIVITYGUIDEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_set_info, LAYOUT_ACTIVITYGUIDESETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_to_user_order_kb, LAYOUT_ACTIVITYGUIDETOUSERORDERKB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_method_choice, LAYOUT_ACTIVITYINPUTMETHODCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intimacy_setting, LAYOUT_ACTIVITYINTIMACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_setting, LAYOUT_ACTIVITYKEYBOARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example: R.layout.activity_main maps to 23, which is LAYOUT_ACTIVITYMAIN, the case that
    // builds ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_like_collect, LAYOUT_ACTIVITYMINELIKECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_keyboard, LAYOUT_ACTIVITYOPENKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prologue_speech_detail, LAYOUT_ACTIVITYPROLOGUESPEECHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_shot_demo, LAYOUT_ACTIVITYSCREENSHOTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_cold_boot, LAYOUT_ACTIVITYSUBSCRIBECOLDBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorials, LAYOUT_ACTIVITYTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorials_detail, LAYOUT_ACTIVITYTUTORIALSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tyro_tutorials, LAYOUT_ACTIVITYTYROTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Uses the same spelling as the constant and the tag, so this entry, the constant and the case
    // stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feecback_image, LAYOUT_ADAPTERFEECBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feecback_question_type, LAYOUT_ADAPTERFEECBACKQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_loading_layout, LAYOUT_COMMONLOADINGLAYOUT);
    // Start of the dialog entries. Each one maps to a constant between 42 and 61.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_keyboard, LAYOUT_DIALOGADDTOKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_hint, LAYOUT_DIALOGCOMMONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_character_create_tag, LAYOUT_DIALOGCUSTOMCHARACTERCREATETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_character_edit, LAYOUT_DIALOGCUSTOMCHARACTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_generate_to_order_kb, LAYOUT_DIALOGGUIDEGENERATETOORDERKB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_agreement, LAYOUT_DIALOGLOGINAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_keyboard_character, LAYOUT_DIALOGMANAGERKEYBOARDCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success, LAYOUT_DIALOGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success_mentor, LAYOUT_DIALOGPAYSUCCESSMENTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion, LAYOUT_DIALOGPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screen_shot_tips, LAYOUT_DIALOGSCREENSHOTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_promotion, LAYOUT_DIALOGSPECIALPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_agree, LAYOUT_DIALOGSUBSCRIBEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_detainment, LAYOUT_DIALOGSUBSCRIBEDETAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tutorials_channel, LAYOUT_DIALOGTUTORIALSCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unpaid, LAYOUT_DIALOGUNPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    // Start of the fragment entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_character_search_result, LAYOUT_FRAGMENTCHARACTERSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_page, LAYOUT_FRAGMENTCOURSEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_character_history, LAYOUT_FRAGMENTCUSTOMCHARACTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dou_gif, LAYOUT_FRAGMENTDOUGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoji, LAYOUT_FRAGMENTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoticon, LAYOUT_FRAGMENTEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_set_birthday, LAYOUT_FRAGMENTGUIDESETBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_set_gender, LAYOUT_FRAGMENTGUIDESETGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_set_trait, LAYOUT_FRAGMENTGUIDESETTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_setting, LAYOUT_FRAGMENTPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_setting_page, LAYOUT_FRAGMENTPERSONALSETTINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prologue, LAYOUT_FRAGMENTPROLOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorials, LAYOUT_FRAGMENTTUTORIALS);
    // Include layouts are entered the same way as top-level ones, so any of them can also be bound
    // through getDataBinder on its own root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_article_bottom_vip_shadow, LAYOUT_INCLUDEARTICLEBOTTOMVIPSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_cold_boot_pay_model, LAYOUT_INCLUDEITEMCOLDBOOTPAYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_permission_explain, LAYOUT_INCLUDEPERMISSIONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_subscribe_pay_model, LAYOUT_INCLUDESUBSCRIBEPAYMODEL);
    // Start of the item entries, local ids 83 to 123.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_detail, LAYOUT_ITEMARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character_rank, LAYOUT_ITEMCHARACTERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character_rank_top, LAYOUT_ITEMCHARACTERRANKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character_search_hot, LAYOUT_ITEMCHARACTERSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_hot_rank, LAYOUT_ITEMCOURSEHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_character_options, LAYOUT_ITEMCUSTOMCHARACTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_character_trait, LAYOUT_ITEMCUSTOMCHARACTERTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_history, LAYOUT_ITEMCUSTOMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_channel_recycler, LAYOUT_ITEMDIALOGCHANNELRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_cover, LAYOUT_ITEMEMOTICONCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_cover_del, LAYOUT_ITEMEMOTICONCOVERDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_single, LAYOUT_ITEMEMOTICONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_character, LAYOUT_ITEMHOMEHOTCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_mine_keyboard, LAYOUT_ITEMHOMEMINEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_keyboard, LAYOUT_ITEMMYKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_tutorials, LAYOUT_ITEMNEWTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal, LAYOUT_ITEMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_category, LAYOUT_ITEMPERSONALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_setting_tv, LAYOUT_ITEMPERSONALSETTINGTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prologue_hot_screen, LAYOUT_ITEMPROLOGUEHOTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prologue_speech, LAYOUT_ITEMPROLOGUESPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prologue_tail_category, LAYOUT_ITEMPROLOGUETAILCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prologue_tail_title_more, LAYOUT_ITEMPROLOGUETAILTITLEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_permission, LAYOUT_ITEMPROMOTIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_list, LAYOUT_ITEMSEARCHHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_comment, LAYOUT_ITEMSUBSCRIBECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_feature_tab, LAYOUT_ITEMSUBSCRIBEFEATURETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_keyboard_buy_option, LAYOUT_ITEMSUBSCRIBEKEYBOARDBUYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_option_cold_boot, LAYOUT_ITEMSUBSCRIBEOPTIONCOLDBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_option_daily_cost, LAYOUT_ITEMSUBSCRIBEOPTIONDAILYCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_option_price, LAYOUT_ITEMSUBSCRIBEOPTIONPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_permission, LAYOUT_ITEMSUBSCRIBEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_try_out_left_message, LAYOUT_ITEMTRYOUTLEFTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_try_out_right_message, LAYOUT_ITEMTRYOUTRIGHTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_try_out_wx, LAYOUT_ITEMTRYOUTWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials, LAYOUT_ITEMTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials_image, LAYOUT_ITEMTUTORIALSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials_main_item, LAYOUT_ITEMTUTORIALSMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials_main_item_child, LAYOUT_ITEMTUTORIALSMAINITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials_video, LAYOUT_ITEMTUTORIALSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    // Start of the keyboard-view entries, local ids 124 to 129.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_intimacy, LAYOUT_KEYBOARDVIEWINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_screen_shot_tab, LAYOUT_KEYBOARDVIEWSCREENSHOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_setting, LAYOUT_KEYBOARDVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_setting_emoticon, LAYOUT_KEYBOARDVIEWSETTINGEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_setting_im_choice, LAYOUT_KEYBOARDVIEWSETTINGIMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_view_to_vip, LAYOUT_KEYBOARDVIEWTOVIP);
    // The 130th put; after it the table holds exactly as many entries as its initial capacity, so
    // no resize happens at class load.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_custom_keyboard_prologue, LAYOUT_TABCUSTOMKEYBOARDPROLOGUE);
  }

  /**
   * Lists the other mappers this one depends on, so that layouts and property ids defined outside
   * this module can also be resolved. The list is rebuilt on each call, and each entry is a new
   * instance; only the order of the three additions is fixed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below; adding a dependency means adding a line here
    // as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper shipped with the androidx data binding library for its base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers for two other modules of the program; each is a separate DataBinderMapperImpl class
    // under its own package, not this class.
    result.add(new com.ixrivio.base.DataBinderMapperImpl());
    result.add(new com.valmetia.imemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for a single root view. It first translates the resource id to a
   * local id; 0 means the layout is not in this module and null is returned. For a known id it
   * demands a non-null tag on the view, then checks that the tag is exactly "layout/<name>_0" for
   * that layout before constructing the matching BindingImpl with the given component and view. A
   * known id with a wrong tag throws, so a view inflated from one layout cannot be bound with
   * another layout's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray, which is why 0 is never assigned to a
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from 1 to 130 pass; nothing else is ever stored, so there is no negative case to handle.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below. It is only read for ids this mapper
      // owns; a foreign layout never reaches getTag.
      final Object tag = view.getTag();
      // Checked before the switch so a view with no tag at all fails with this distinct message
      // rather than with the "invalid tag" message of the case, which would print "Received:
      // null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 130 cases either returns a new binding or throws, so control never falls
      // through into the next case and never leaves the switch for a known id.
      switch(localizedLayoutId) {
        // Every case has the same shape: one tag accepted, one constructor, and otherwise an
        // IllegalArgumentException naming the layout. The braces give each case its own block; no
        // variables are declared inside them.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String (an Integer set
          // by other code, for example) just compares false and reaches the throw below instead of
          // failing with a cast error.
          if("layout/activity_about_0".equals(tag)) {
            // The constructor gets the same component and view that were passed in; this method
            // keeps no reference to the binding it returns.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Example: passing R.layout.activity_about with a view whose tag is
          // "layout/activity_main_0" ends here with "The tag for activity_about is invalid.
          // Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKDOOR: {
          if("layout/activity_back_door_0".equals(tag)) {
            return new ActivityBackDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_back_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERRANK: {
          if("layout/activity_character_rank_0".equals(tag)) {
            return new ActivityCharacterRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_character_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERSEARCH: {
          if("layout/activity_character_search_0".equals(tag)) {
            return new ActivityCharacterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_character_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSEACCOUNT: {
          if("layout/activity_close_account_0".equals(tag)) {
            return new ActivityCloseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCHARACTEREDIT: {
          if("layout/activity_custom_character_edit_0".equals(tag)) {
            return new ActivityCustomCharacterEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_character_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCHARACTERINFOCONFIRM: {
          if("layout/activity_custom_character_info_confirm_0".equals(tag)) {
            return new ActivityCustomCharacterInfoConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_character_info_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCHARACTERLAUNCHER: {
          if("layout/activity_custom_character_launcher_0".equals(tag)) {
            return new ActivityCustomCharacterLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_character_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMGENERATEINFO: {
          if("layout/activity_custom_generate_info_0".equals(tag)) {
            return new ActivityCustomGenerateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_generate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMHISTORY: {
          if("layout/activity_custom_history_0".equals(tag)) {
            return new ActivityCustomHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICON: {
          if("layout/activity_emoticon_0".equals(tag)) {
            return new ActivityEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONDEL: {
          if("layout/activity_emoticon_del_0".equals(tag)) {
            return new ActivityEmoticonDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_del is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONDETAIL: {
          if("layout/activity_emoticon_detail_0".equals(tag)) {
            return new ActivityEmoticonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPERMISSION: {
          if("layout/activity_guide_permission_0".equals(tag)) {
            return new ActivityGuidePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESETINFO: {
          if("layout/activity_guide_set_info_0".equals(tag)) {
            return new ActivityGuideSetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_set_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDETOUSERORDERKB: {
          if("layout/activity_guide_to_user_order_kb_0".equals(tag)) {
            return new ActivityGuideToUserOrderKbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_to_user_order_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTMETHODCHOICE: {
          if("layout/activity_input_method_choice_0".equals(tag)) {
            return new ActivityInputMethodChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_method_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTIMACYSETTING: {
          if("layout/activity_intimacy_setting_0".equals(tag)) {
            return new ActivityIntimacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intimacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYBOARDSETTING: {
          if("layout/activity_keyboard_setting_0".equals(tag)) {
            return new ActivityKeyboardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keyboard_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked path: R.layout.activity_main gives local id 23, and tag "layout/activity_main_0"
        // matches, so ActivityMainBindingImpl is returned; tag "layout/activity_main_1" would not
        // match and would throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELIKECOLLECT: {
          if("layout/activity_mine_like_collect_0".equals(tag)) {
            return new ActivityMineLikeCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_like_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENKEYBOARD: {
          if("layout/activity_open_keyboard_0".equals(tag)) {
            return new ActivityOpenKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSETTING: {
          if("layout/activity_personal_setting_0".equals(tag)) {
            return new ActivityPersonalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROLOGUESPEECHDETAIL: {
          if("layout/activity_prologue_speech_detail_0".equals(tag)) {
            return new ActivityPrologueSpeechDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prologue_speech_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENSHOTDEMO: {
          if("layout/activity_screen_shot_demo_0".equals(tag)) {
            return new ActivityScreenShotDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_shot_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBECOLDBOOT: {
          if("layout/activity_subscribe_cold_boot_0".equals(tag)) {
            return new ActivitySubscribeColdBootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_cold_boot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALS: {
          if("layout/activity_tutorials_0".equals(tag)) {
            return new ActivityTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALSDETAIL: {
          if("layout/activity_tutorials_detail_0".equals(tag)) {
            return new ActivityTutorialsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorials_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYROTUTORIALS: {
          if("layout/activity_tyro_tutorials_0".equals(tag)) {
            return new ActivityTyroTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tyro_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The accepted tag keeps the layout name exactly as written, spelling included; correcting
        // it only here would make every view of this layout fail the check.
        case  LAYOUT_ADAPTERFEECBACKIMAGE: {
          if("layout/adapter_feecback_image_0".equals(tag)) {
            return new AdapterFeecbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_feecback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFEECBACKQUESTIONTYPE: {
          if("layout/adapter_feecback_question_type_0".equals(tag)) {
            return new AdapterFeecbackQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_feecback_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLOADINGLAYOUT: {
          if("layout/common_loading_layout_0".equals(tag)) {
            return new CommonLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTOKEYBOARD: {
          if("layout/dialog_add_to_keyboard_0".equals(tag)) {
            return new DialogAddToKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONHINT: {
          if("layout/dialog_common_hint_0".equals(tag)) {
            return new DialogCommonHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCHARACTERCREATETAG: {
          if("layout/dialog_custom_character_create_tag_0".equals(tag)) {
            return new DialogCustomCharacterCreateTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_character_create_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCHARACTEREDIT: {
          if("layout/dialog_custom_character_edit_0".equals(tag)) {
            return new DialogCustomCharacterEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_character_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEGENERATETOORDERKB: {
          if("layout/dialog_guide_generate_to_order_kb_0".equals(tag)) {
            return new DialogGuideGenerateToOrderKbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_generate_to_order_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // Target of the getLayoutId example: local id 48 with tag "layout/dialog_login_0" yields a
        // DialogLoginBindingImpl.
        case  LAYOUT_DIALOGLOGIN: {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        // Distinct from the case above even though the names share a prefix; equals compares whole
        // strings, so "layout/dialog_login_0" never matches here.
        case  LAYOUT_DIALOGLOGINAGREEMENT: {
          if("layout/dialog_login_agreement_0".equals(tag)) {
            return new DialogLoginAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGERKEYBOARDCHARACTER: {
          if("layout/dialog_manager_keyboard_character_0".equals(tag)) {
            return new DialogManagerKeyboardCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manager_keyboard_character is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESS: {
          if("layout/dialog_pay_success_0".equals(tag)) {
            return new DialogPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESSMENTOR: {
          if("layout/dialog_pay_success_mentor_0".equals(tag)) {
            return new DialogPaySuccessMentorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success_mentor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTION: {
          if("layout/dialog_promotion_0".equals(tag)) {
            return new DialogPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCREENSHOTTIPS: {
          if("layout/dialog_screen_shot_tips_0".equals(tag)) {
            return new DialogScreenShotTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screen_shot_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPECIALPROMOTION: {
          if("layout/dialog_special_promotion_0".equals(tag)) {
            return new DialogSpecialPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBEAGREE: {
          if("layout/dialog_subscribe_agree_0".equals(tag)) {
            return new DialogSubscribeAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBEDETAINMENT: {
          if("layout/dialog_subscribe_detainment_0".equals(tag)) {
            return new DialogSubscribeDetainmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_detainment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTUTORIALSCHANNEL: {
          if("layout/dialog_tutorials_channel_0".equals(tag)) {
            return new DialogTutorialsChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tutorials_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNPAID: {
          if("layout/dialog_unpaid_0".equals(tag)) {
            return new DialogUnpaidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unpaid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERAGREEMENT: {
          if("layout/dialog_user_agreement_0".equals(tag)) {
            return new DialogUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSIONUPDATE: {
          if("layout/dialog_version_update_0".equals(tag)) {
            return new DialogVersionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARACTERSEARCHRESULT: {
          if("layout/fragment_character_search_result_0".equals(tag)) {
            return new FragmentCharacterSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEPAGE: {
          if("layout/fragment_course_page_0".equals(tag)) {
            return new FragmentCoursePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMCHARACTERHISTORY: {
          if("layout/fragment_custom_character_history_0".equals(tag)) {
            return new FragmentCustomCharacterHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_character_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUGIF: {
          if("layout/fragment_dou_gif_0".equals(tag)) {
            return new FragmentDouGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dou_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTICON: {
          if("layout/fragment_emoticon_0".equals(tag)) {
            return new FragmentEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESETBIRTHDAY: {
          if("layout/fragment_guide_set_birthday_0".equals(tag)) {
            return new FragmentGuideSetBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_set_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESETGENDER: {
          if("layout/fragment_guide_set_gender_0".equals(tag)) {
            return new FragmentGuideSetGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_set_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESETTRAIT: {
          if("layout/fragment_guide_set_trait_0".equals(tag)) {
            return new FragmentGuideSetTraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_set_trait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALSETTING: {
          if("layout/fragment_personal_setting_0".equals(tag)) {
            return new FragmentPersonalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALSETTINGPAGE: {
          if("layout/fragment_personal_setting_page_0".equals(tag)) {
            return new FragmentPersonalSettingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROLOGUE: {
          if("layout/fragment_prologue_0".equals(tag)) {
            return new FragmentPrologueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prologue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
          if("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALS: {
          if("layout/fragment_tutorials_0".equals(tag)) {
            return new FragmentTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorials is invalid. Received: " + tag);
        }
        // Include layouts accept only their own "_0" tag as well; the tag of the including layout
        // does not match.
        case  LAYOUT_INCLUDEARTICLEBOTTOMVIPSHADOW: {
          if("layout/include_article_bottom_vip_shadow_0".equals(tag)) {
            return new IncludeArticleBottomVipShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_article_bottom_vip_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMCOLDBOOTPAYMODEL: {
          if("layout/include_item_cold_boot_pay_model_0".equals(tag)) {
            return new IncludeItemColdBootPayModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_cold_boot_pay_model is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPERMISSIONEXPLAIN: {
          if("layout/include_permission_explain_0".equals(tag)) {
            return new IncludePermissionExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_permission_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESUBSCRIBEPAYMODEL: {
          if("layout/include_subscribe_pay_model_0".equals(tag)) {
            return new IncludeSubscribePayModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_subscribe_pay_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAIL: {
          if("layout/item_article_detail_0".equals(tag)) {
            return new ItemArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERRANK: {
          if("layout/item_character_rank_0".equals(tag)) {
            return new ItemCharacterRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERRANKTOP: {
          if("layout/item_character_rank_top_0".equals(tag)) {
            return new ItemCharacterRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_rank_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERSEARCHHOT: {
          if("layout/item_character_search_hot_0".equals(tag)) {
            return new ItemCharacterSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEHOTRANK: {
          if("layout/item_course_hot_rank_0".equals(tag)) {
            return new ItemCourseHotRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_hot_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMCHARACTEROPTIONS: {
          if("layout/item_custom_character_options_0".equals(tag)) {
            return new ItemCustomCharacterOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_character_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMCHARACTERTRAIT: {
          if("layout/item_custom_character_trait_0".equals(tag)) {
            return new ItemCustomCharacterTraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_character_trait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMHISTORY: {
          if("layout/item_custom_history_0".equals(tag)) {
            return new ItemCustomHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGCHANNELRECYCLER: {
          if("layout/item_dialog_channel_recycler_0".equals(tag)) {
            return new ItemDialogChannelRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_channel_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONCOVER: {
          if("layout/item_emoticon_cover_0".equals(tag)) {
            return new ItemEmoticonCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONCOVERDEL: {
          if("layout/item_emoticon_cover_del_0".equals(tag)) {
            return new ItemEmoticonCoverDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_cover_del is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONSINGLE: {
          if("layout/item_emoticon_single_0".equals(tag)) {
            return new ItemEmoticonSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTCHARACTER: {
          if("layout/item_home_hot_character_0".equals(tag)) {
            return new ItemHomeHotCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMINEKEYBOARD: {
          if("layout/item_home_mine_keyboard_0".equals(tag)) {
            return new ItemHomeMineKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_mine_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYKEYBOARD: {
          if("layout/item_my_keyboard_0".equals(tag)) {
            return new ItemMyKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTUTORIALS: {
          if("layout/item_new_tutorials_0".equals(tag)) {
            return new ItemNewTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONAL: {
          if("layout/item_personal_0".equals(tag)) {
            return new ItemPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALCATEGORY: {
          if("layout/item_personal_category_0".equals(tag)) {
            return new ItemPersonalCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALSETTINGTV: {
          if("layout/item_personal_setting_tv_0".equals(tag)) {
            return new ItemPersonalSettingTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_setting_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROLOGUEHOTSCREEN: {
          if("layout/item_prologue_hot_screen_0".equals(tag)) {
            return new ItemPrologueHotScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prologue_hot_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROLOGUESPEECH: {
          if("layout/item_prologue_speech_0".equals(tag)) {
            return new ItemPrologueSpeechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prologue_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROLOGUETAILCATEGORY: {
          if("layout/item_prologue_tail_category_0".equals(tag)) {
            return new ItemPrologueTailCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prologue_tail_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROLOGUETAILTITLEMORE: {
          if("layout/item_prologue_tail_title_more_0".equals(tag)) {
            return new ItemPrologueTailTitleMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prologue_tail_title_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONPERMISSION: {
          if("layout/item_promotion_permission_0".equals(tag)) {
            return new ItemPromotionPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTLIST: {
          if("layout/item_search_hot_list_0".equals(tag)) {
            return new ItemSearchHotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECOMMENT: {
          if("layout/item_subscribe_comment_0".equals(tag)) {
            return new ItemSubscribeCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEFEATURETAB: {
          if("layout/item_subscribe_feature_tab_0".equals(tag)) {
            return new ItemSubscribeFeatureTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_feature_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEKEYBOARDBUYOPTION: {
          if("layout/item_subscribe_keyboard_buy_option_0".equals(tag)) {
            return new ItemSubscribeKeyboardBuyOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_keyboard_buy_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEOPTIONCOLDBOOT: {
          if("layout/item_subscribe_option_cold_boot_0".equals(tag)) {
            return new ItemSubscribeOptionColdBootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_option_cold_boot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEOPTIONDAILYCOST: {
          if("layout/item_subscribe_option_daily_cost_0".equals(tag)) {
            return new ItemSubscribeOptionDailyCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_option_daily_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEOPTIONPRICE: {
          if("layout/item_subscribe_option_price_0".equals(tag)) {
            return new ItemSubscribeOptionPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_option_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEPERMISSION: {
          if("layout/item_subscribe_permission_0".equals(tag)) {
            return new ItemSubscribePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRYOUTLEFTMESSAGE: {
          if("layout/item_try_out_left_message_0".equals(tag)) {
            return new ItemTryOutLeftMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_try_out_left_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRYOUTRIGHTMESSAGE: {
          if("layout/item_try_out_right_message_0".equals(tag)) {
            return new ItemTryOutRightMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_try_out_right_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRYOUTWX: {
          if("layout/item_try_out_wx_0".equals(tag)) {
            return new ItemTryOutWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_try_out_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALS: {
          if("layout/item_tutorials_0".equals(tag)) {
            return new ItemTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALSIMAGE: {
          if("layout/item_tutorials_image_0".equals(tag)) {
            return new ItemTutorialsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALSMAINITEM: {
          if("layout/item_tutorials_main_item_0".equals(tag)) {
            return new ItemTutorialsMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALSMAINITEMCHILD: {
          if("layout/item_tutorials_main_item_child_0".equals(tag)) {
            return new ItemTutorialsMainItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials_main_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALSVIDEO: {
          if("layout/item_tutorials_video_0".equals(tag)) {
            return new ItemTutorialsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWINTIMACY: {
          if("layout/keyboard_view_intimacy_0".equals(tag)) {
            return new KeyboardViewIntimacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_intimacy is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWSCREENSHOTTAB: {
          if("layout/keyboard_view_screen_shot_tab_0".equals(tag)) {
            return new KeyboardViewScreenShotTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_screen_shot_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWSETTING: {
          if("layout/keyboard_view_setting_0".equals(tag)) {
            return new KeyboardViewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWSETTINGEMOTICON: {
          if("layout/keyboard_view_setting_emoticon_0".equals(tag)) {
            return new KeyboardViewSettingEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_setting_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWSETTINGIMCHOICE: {
          if("layout/keyboard_view_setting_im_choice_0".equals(tag)) {
            return new KeyboardViewSettingImChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_setting_im_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDVIEWTOVIP: {
          if("layout/keyboard_view_to_vip_0".equals(tag)) {
            return new KeyboardViewToVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_view_to_vip is invalid. Received: " + tag);
        }
        // Local id 130, the final case. A new layout must get a case shaped like this one, or its
        // id will pass the lookup and then fall out of the switch to the null return below.
        case  LAYOUT_TABCUSTOMKEYBOARDPROLOGUE: {
          if("layout/tab_custom_keyboard_prologue_0".equals(tag)) {
            return new TabCustomKeyboardPrologueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_custom_keyboard_prologue is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, meaning the resource id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-view form of getDataBinder, taking several root views for one layout. It guards against
   * a null or empty array, looks up the local id the same way as the single-view form, and
   * requires a tag on the first view. The switch has no cases, so for any id, known or not, the
   * result is null once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here is what makes views[0] below safe to index: a zero-length array never
    // reaches it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view form, so an id unknown to this module still yields 0 and null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // Even though no case follows, a known id with an untagged first view still throws here
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every known id leaves this switch at once and reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Shared exit for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /**
   * Turns a root-view tag back into the layout's resource id, using InnerLayoutIdLookup. A null
   * tag or a tag that is not in the map yields 0. Example: "layout/dialog_login_0" gives
   * R.layout.dialog_login, which getDataBinder then maps to local id 48.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is touched, so a null tag never forces InnerLayoutIdLookup to load
    // and never becomes a HashMap key lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys for the first time triggers that nested class's static
    // initialiser, so its map of 130 strings is built on the first call here and not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag such
    // as "layout/activity_main_1" would throw a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup. Ids 0 to 37 give a name, for
   * example 0 gives "_all" and 37 gives "wxSelected"; any other id, such as 38 or -1, gives null
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first call here is what loads InnerBrLookup and fills its array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Null is passed through unchanged, so callers must handle it for ids outside 0 to 37.
    return tmpVal;
  }

  /**
   * Holder for the property-id to name table. Being abstract it cannot be instantiated, and being
   * a nested static class its table is built only when sKeys is first read.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 38 equals the number of puts below, ids 0 to 37 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 is "_all", the name the data binding library gives to the id that stands for every
      // property at once.
      sKeys.put(0, "_all");
      // After "_all" the names run in alphabetical order with consecutive ids, so inserting a name
      // shifts the ids of all names after it.
      sKeys.put(1, "agreeCheck");
      sKeys.put(2, "bean");
      sKeys.put(3, "cancelBtnText");
      sKeys.put(4, "checked");
      sKeys.put(5, "description");
      sKeys.put(6, "hint");
      // Boolean-style names such as isCollect, isLike and isMale sit among the others purely by
      // alphabetical order; nothing here groups them by type.
      sKeys.put(7, "isCollect");
      sKeys.put(8, "isLike");
      sKeys.put(9, "isMale");
      sKeys.put(10, "isOneClickLogin");
      sKeys.put(11, "isRecommend");
      sKeys.put(12, "isShowFloat");
      sKeys.put(13, "isShowUnpaid");
      sKeys.put(14, "isVideo");
      // Id 15 is "name"; lookups are by exact id, so neighbouring ids have no relation beyond sort
      // order.
      sKeys.put(15, "name");
      sKeys.put(16, "nineSelected");
      sKeys.put(17, "orderSelectHint");
      sKeys.put(18, "showBanner");
      sKeys.put(19, "showBannerShadow");
      sKeys.put(20, "showBgColor");
      sKeys.put(21, "showCharacter");
      sKeys.put(22, "showComment");
      sKeys.put(23, "showCountdown");
      sKeys.put(24, "showCourse");
      sKeys.put(25, "showDescription");
      sKeys.put(26, "showFeedbackRefund");
      sKeys.put(27, "showOrderLayout");
      sKeys.put(28, "showPayLoading");
      sKeys.put(29, "showPhoneLogin");
      sKeys.put(30, "showRecommend");
      sKeys.put(31, "showTutorial");
      sKeys.put(32, "showVipEntrance");
      sKeys.put(33, "showWXLogin");
      sKeys.put(34, "sureBtnText");
      sKeys.put(35, "title");
      sKeys.put(36, "vipFrameShow");
      // Highest id, 37. convertBrIdToString returns null for anything above it.
      sKeys.put(37, "wxSelected");
    }
  }

  /**
   * Holder for the tag to resource id table used by getLayoutId. It is the reverse direction of
   * the checks in getDataBinder: each key here is exactly the tag string that the matching case
   * accepts. It cannot be instantiated, and its map is built on first access to sKeys.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Capacity 130 matches the 130 puts. HashMap resizes once it passes its load factor, so at
     * this size it still grows once while being filled; lookups are unaffected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Keys have the form "layout/<name>_0" and values are the same R.layout ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId's result can be passed straight to
      // getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_back_door_0", R.layout.activity_back_door);
      sKeys.put("layout/activity_character_rank_0", R.layout.activity_character_rank);
      sKeys.put("layout/activity_character_search_0", R.layout.activity_character_search);
      sKeys.put("layout/activity_close_account_0", R.layout.activity_close_account);
      sKeys.put("layout/activity_custom_character_edit_0", R.layout.activity_custom_character_edit);
      sKeys.put("layout/activity_custom_character_info_confirm_0", R.layout.activity_custom_character_info_confirm);
      sKeys.put("layout/activity_custom_character_launcher_0", R.layout.activity_custom_character_launcher);
      sKeys.put("layout/activity_custom_generate_info_0", R.layout.activity_custom_generate_info);
      sKeys.put("layout/activity_custom_history_0", R.layout.activity_custom_history);
      sKeys.put("layout/activity_emoticon_0", R.layout.activity_emoticon);
      sKeys.put("layout/activity_emoticon_del_0", R.layout.activity_emoticon_del);
      sKeys.put("layout/activity_emoticon_detail_0", R.layout.activity_emoticon_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_permission_0", R.layout.activity_guide_permission);
      sKeys.put("layout/activity_guide_set_info_0", R.layout.activity_guide_set_info);
      sKeys.put("layout/activity_guide_to_user_order_kb_0", R.layout.activity_guide_to_user_order_kb);
      sKeys.put("layout/activity_input_method_choice_0", R.layout.activity_input_method_choice);
      sKeys.put("layout/activity_intimacy_setting_0", R.layout.activity_intimacy_setting);
      sKeys.put("layout/activity_keyboard_setting_0", R.layout.activity_keyboard_setting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Example: "layout/activity_main_0" maps to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 23.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_like_collect_0", R.layout.activity_mine_like_collect);
      sKeys.put("layout/activity_open_keyboard_0", R.layout.activity_open_keyboard);
      sKeys.put("layout/activity_personal_setting_0", R.layout.activity_personal_setting);
      sKeys.put("layout/activity_prologue_speech_detail_0", R.layout.activity_prologue_speech_detail);
      sKeys.put("layout/activity_screen_shot_demo_0", R.layout.activity_screen_shot_demo);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_subscribe_cold_boot_0", R.layout.activity_subscribe_cold_boot);
      sKeys.put("layout/activity_tutorials_0", R.layout.activity_tutorials);
      sKeys.put("layout/activity_tutorials_detail_0", R.layout.activity_tutorials_detail);
      sKeys.put("layout/activity_tyro_tutorials_0", R.layout.activity_tyro_tutorials);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // The key keeps the same spelling as the tag checked in getDataBinder; a mismatch between
      // the two would let getLayoutId find a layout whose views getDataBinder then rejects.
      sKeys.put("layout/adapter_feecback_image_0", R.layout.adapter_feecback_image);
      sKeys.put("layout/adapter_feecback_question_type_0", R.layout.adapter_feecback_question_type);
      sKeys.put("layout/common_loading_layout_0", R.layout.common_loading_layout);
      sKeys.put("layout/dialog_add_to_keyboard_0", R.layout.dialog_add_to_keyboard);
      sKeys.put("layout/dialog_common_hint_0", R.layout.dialog_common_hint);
      sKeys.put("layout/dialog_custom_character_create_tag_0", R.layout.dialog_custom_character_create_tag);
      sKeys.put("layout/dialog_custom_character_edit_0", R.layout.dialog_custom_character_edit);
      sKeys.put("layout/dialog_guide_generate_to_order_kb_0", R.layout.dialog_guide_generate_to_order_kb);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      // A HashMap compares whole keys, so "layout/dialog_login_0" and
      // "layout/dialog_login_agreement_0" resolve to different layouts despite the shared prefix.
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_login_agreement_0", R.layout.dialog_login_agreement);
      sKeys.put("layout/dialog_manager_keyboard_character_0", R.layout.dialog_manager_keyboard_character);
      sKeys.put("layout/dialog_pay_success_0", R.layout.dialog_pay_success);
      sKeys.put("layout/dialog_pay_success_mentor_0", R.layout.dialog_pay_success_mentor);
      sKeys.put("layout/dialog_promotion_0", R.layout.dialog_promotion);
      sKeys.put("layout/dialog_screen_shot_tips_0", R.layout.dialog_screen_shot_tips);
      sKeys.put("layout/dialog_special_promotion_0", R.layout.dialog_special_promotion);
      sKeys.put("layout/dialog_subscribe_agree_0", R.layout.dialog_subscribe_agree);
      sKeys.put("layout/dialog_subscribe_detainment_0", R.layout.dialog_subscribe_detainment);
      sKeys.put("layout/dialog_tutorials_channel_0", R.layout.dialog_tutorials_channel);
      sKeys.put("layout/dialog_unpaid_0", R.layout.dialog_unpaid);
      sKeys.put("layout/dialog_user_agreement_0", R.layout.dialog_user_agreement);
      sKeys.put("layout/dialog_version_update_0", R.layout.dialog_version_update);
      sKeys.put("layout/fragment_character_search_result_0", R.layout.fragment_character_search_result);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_course_page_0", R.layout.fragment_course_page);
      sKeys.put("layout/fragment_custom_character_history_0", R.layout.fragment_custom_character_history);
      sKeys.put("layout/fragment_dou_gif_0", R.layout.fragment_dou_gif);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      sKeys.put("layout/fragment_emoticon_0", R.layout.fragment_emoticon);
      sKeys.put("layout/fragment_guide_set_birthday_0", R.layout.fragment_guide_set_birthday);
      sKeys.put("layout/fragment_guide_set_gender_0", R.layout.fragment_guide_set_gender);
      sKeys.put("layout/fragment_guide_set_trait_0", R.layout.fragment_guide_set_trait);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_personal_setting_0", R.layout.fragment_personal_setting);
      sKeys.put("layout/fragment_personal_setting_page_0", R.layout.fragment_personal_setting_page);
      sKeys.put("layout/fragment_prologue_0", R.layout.fragment_prologue);
      sKeys.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_tutorials_0", R.layout.fragment_tutorials);
      // Include layouts are reachable by tag here too, matching their cases in getDataBinder.
      sKeys.put("layout/include_article_bottom_vip_shadow_0", R.layout.include_article_bottom_vip_shadow);
      sKeys.put("layout/include_item_cold_boot_pay_model_0", R.layout.include_item_cold_boot_pay_model);
      sKeys.put("layout/include_permission_explain_0", R.layout.include_permission_explain);
      sKeys.put("layout/include_subscribe_pay_model_0", R.layout.include_subscribe_pay_model);
      sKeys.put("layout/item_article_detail_0", R.layout.item_article_detail);
      sKeys.put("layout/item_character_rank_0", R.layout.item_character_rank);
      sKeys.put("layout/item_character_rank_top_0", R.layout.item_character_rank_top);
      sKeys.put("layout/item_character_search_hot_0", R.layout.item_character_search_hot);
      sKeys.put("layout/item_course_hot_rank_0", R.layout.item_course_hot_rank);
      sKeys.put("layout/item_custom_character_options_0", R.layout.item_custom_character_options);
      sKeys.put("layout/item_custom_character_trait_0", R.layout.item_custom_character_trait);
      sKeys.put("layout/item_custom_history_0", R.layout.item_custom_history);
      sKeys.put("layout/item_dialog_channel_recycler_0", R.layout.item_dialog_channel_recycler);
      sKeys.put("layout/item_emoticon_cover_0", R.layout.item_emoticon_cover);
      sKeys.put("layout/item_emoticon_cover_del_0", R.layout.item_emoticon_cover_del);
      sKeys.put("layout/item_emoticon_single_0", R.layout.item_emoticon_single);
      sKeys.put("layout/item_home_hot_character_0", R.layout.item_home_hot_character);
      sKeys.put("layout/item_home_mine_keyboard_0", R.layout.item_home_mine_keyboard);
      sKeys.put("layout/item_my_keyboard_0", R.layout.item_my_keyboard);
      sKeys.put("layout/item_new_tutorials_0", R.layout.item_new_tutorials);
      sKeys.put("layout/item_personal_0", R.layout.item_personal);
      sKeys.put("layout/item_personal_category_0", R.layout.item_personal_category);
      sKeys.put("layout/item_personal_setting_tv_0", R.layout.item_personal_setting_tv);
      sKeys.put("layout/item_prologue_hot_screen_0", R.layout.item_prologue_hot_screen);
      sKeys.put("layout/item_prologue_speech_0", R.layout.item_prologue_speech);
      sKeys.put("layout/item_prologue_tail_category_0", R.layout.item_prologue_tail_category);
      sKeys.put("layout/item_prologue_tail_title_more_0", R.layout.item_prologue_tail_title_more);
      sKeys.put("layout/item_promotion_permission_0", R.layout.item_promotion_permission);
      sKeys.put("layout/item_search_hot_list_0", R.layout.item_search_hot_list);
      sKeys.put("layout/item_subscribe_comment_0", R.layout.item_subscribe_comment);
      sKeys.put("layout/item_subscribe_feature_tab_0", R.layout.item_subscribe_feature_tab);
      sKeys.put("layout/item_subscribe_keyboard_buy_option_0", R.layout.item_subscribe_keyboard_buy_option);
      sKeys.put("layout/item_subscribe_option_cold_boot_0", R.layout.item_subscribe_option_cold_boot);
      sKeys.put("layout/item_subscribe_option_daily_cost_0", R.layout.item_subscribe_option_daily_cost);
      sKeys.put("layout/item_subscribe_option_price_0", R.layout.item_subscribe_option_price);
      sKeys.put("layout/item_subscribe_permission_0", R.layout.item_subscribe_permission);
      sKeys.put("layout/item_try_out_left_message_0", R.layout.item_try_out_left_message);
      sKeys.put("layout/item_try_out_right_message_0", R.layout.item_try_out_right_message);
      sKeys.put("layout/item_try_out_wx_0", R.layout.item_try_out_wx);
      sKeys.put("layout/item_tutorials_0", R.layout.item_tutorials);
      sKeys.put("layout/item_tutorials_image_0", R.layout.item_tutorials_image);
      sKeys.put("layout/item_tutorials_main_item_0", R.layout.item_tutorials_main_item);
      sKeys.put("layout/item_tutorials_main_item_child_0", R.layout.item_tutorials_main_item_child);
      sKeys.put("layout/item_tutorials_video_0", R.layout.item_tutorials_video);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/keyboard_view_intimacy_0", R.layout.keyboard_view_intimacy);
      sKeys.put("layout/keyboard_view_screen_shot_tab_0", R.layout.keyboard_view_screen_shot_tab);
      sKeys.put("layout/keyboard_view_setting_0", R.layout.keyboard_view_setting);
      sKeys.put("layout/keyboard_view_setting_emoticon_0", R.layout.keyboard_view_setting_emoticon);
      sKeys.put("layout/keyboard_view_setting_im_choice_0", R.layout.keyboard_view_setting_im_choice);
      sKeys.put("layout/keyboard_view_to_vip_0", R.layout.keyboard_view_to_vip);
      // Last of the 130 keys. A layout added elsewhere in this class needs a line here, or
      // getLayoutId will return 0 for its tag.
      sKeys.put("layout/tab_custom_keyboard_prologue_0", R.layout.tab_custom_keyboard_prologue);
    }
  }
}
