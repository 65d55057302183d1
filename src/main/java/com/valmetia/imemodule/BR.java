/*
 * Assigns a fixed int id to each bindable property name used by data binding. Ids are numbered
 * from 0 upward in alphabetical order of the names, with 0 given to _all, and
 * DataBinderMapperImpl.BrNames maps some of them back to strings.
 */
package com.valmetia.imemodule;

public class BR {
  /**
   * _all takes id 0, apart from the named properties, and convertBrIdToString turns 0 back into
   * "_all".
   */
  public static final int _all = 0;

  /**
   * Named ids run from 1 to 37 with no gaps, and of them only description (5) and title (35) have
   * names in BrNames.
   */
  public static final int agreeCheck = 1;

  public static final int bean = 2;

  public static final int cancelBtnText = 3;

  public static final int checked = 4;

  public static final int description = 5;

  public static final int hint = 6;

  public static final int isCollect = 7;

  public static final int isLike = 8;

  public static final int isMale = 9;

  public static final int isOneClickLogin = 10;

  public static final int isRecommend = 11;

  public static final int isShowFloat = 12;

  public static final int isShowUnpaid = 13;

  public static final int isVideo = 14;

  public static final int name = 15;

  public static final int nineSelected = 16;

  public static final int orderSelectHint = 17;

  public static final int showBanner = 18;

  public static final int showBannerShadow = 19;

  public static final int showBgColor = 20;

  public static final int showCharacter = 21;

  public static final int showComment = 22;

  public static final int showCountdown = 23;

  public static final int showCourse = 24;

  public static final int showDescription = 25;

  public static final int showFeedbackRefund = 26;

  public static final int showOrderLayout = 27;

  public static final int showPayLoading = 28;

  public static final int showPhoneLogin = 29;

  public static final int showRecommend = 30;

  public static final int showTutorial = 31;

  public static final int showVipEntrance = 32;

  public static final int showWXLogin = 33;

  public static final int sureBtnText = 34;

  public static final int title = 35;

  public static final int vipFrameShow = 36;

  public static final int wxSelected = 37;
}
