package com.lorretor.lorsazo_android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Holds the integer constants that identify each generated layout and the lookup
 * table that is sized to contain them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Ids run from 1 to 219 with no gaps, one per layout, and rise in the order the constants are
   * declared. None of them is 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * A layout numbered 0 could not be told apart from a missing entry. Each id must stay unique, or
   * two layouts sharing a number would be indistinguishable in the table below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPRECHAT = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONRATIONALE = 4;

  private static final int LAYOUT_BOTTOMSHEETTAXESANDFEES = 5;

  private static final int LAYOUT_CHECKOUTVOUCHERVIEW = 6;

  private static final int LAYOUT_CUSTOMDIALOG = 7;

  private static final int LAYOUT_DIALOG3DS = 8;

  private static final int LAYOUT_DIALOGACCOUNTDELETION = 9;

  private static final int LAYOUT_DIALOGCANCELORDER = 10;

  private static final int LAYOUT_DIALOGCANCELORDERV2 = 11;

  private static final int LAYOUT_DIALOGINVITEFRIENDSNOREFER = 12;

  private static final int LAYOUT_DIALOGPARTNERINFORMATION = 13;

  private static final int LAYOUT_DIALOGRESPONSIBILITYV2 = 14;

  private static final int LAYOUT_DIALOGRESTAURANTOFFER = 15;

  private static final int LAYOUT_FRAGMENTADDRESSSELECTION = 16;

  private static final int LAYOUT_FRAGMENTALLDISCOVERYRESTAURANTS = 17;

  private static final int LAYOUT_FRAGMENTCART = 18;

  private static final int LAYOUT_FRAGMENTCARTBUTTON = 19;

  private static final int LAYOUT_FRAGMENTCARTSUBTOTALDETAILS = 20;

  private static final int LAYOUT_FRAGMENTCHATERROR = 21;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 22;

  private static final int LAYOUT_FRAGMENTCHECKOUTMAP = 23;

  private static final int LAYOUT_FRAGMENTCHECKOUTORDERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTCHECKOUTORDERPARAMS = 25;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 26;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENTFOOTER = 27;

  private static final int LAYOUT_FRAGMENTCHECKOUTREWARDS = 28;

  private static final int LAYOUT_FRAGMENTCHECKOUTTIP = 29;

  private static final int LAYOUT_FRAGMENTCHECKOUTVOUCHER = 30;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 31;

  private static final int LAYOUT_FRAGMENTDISCOVERYCAROUSEL = 32;

  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTEMAILCOMPONENT = 34;

  private static final int LAYOUT_FRAGMENTERRORVIEW = 35;

  private static final int LAYOUT_FRAGMENTFAVOURITESONBOARDINGMODAL = 36;

  private static final int LAYOUT_FRAGMENTFILTERBUTTON = 37;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTFREEITEM = 39;

  private static final int LAYOUT_FRAGMENTFREEDELIVERYPASS = 40;

  private static final int LAYOUT_FRAGMENTGIFTCARDSALT = 41;

  private static final int LAYOUT_FRAGMENTHAVEYOURIDMODAL = 42;

  private static final int LAYOUT_FRAGMENTHEADER = 43;

  private static final int LAYOUT_FRAGMENTHELPALT = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDSALT = 46;

  private static final int LAYOUT_FRAGMENTITEMSEARCH = 47;

  private static final int LAYOUT_FRAGMENTLOGIN = 48;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 49;

  private static final int LAYOUT_FRAGMENTMARKETINGTILEOFFER = 50;

  private static final int LAYOUT_FRAGMENTMEETWITHCOURIER = 51;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDERDETAILS = 52;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDEROPTIONSELECTION = 53;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDERSELECTION = 54;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSREQUESTSENT = 55;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSREVIEWREQUEST = 56;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSSUBMITREQUEST = 57;

  private static final int LAYOUT_FRAGMENTNAMECOMPONENT = 58;

  private static final int LAYOUT_FRAGMENTNONDELCOINFODIALOG = 59;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTONBOARDINGREWARDS = 61;

  private static final int LAYOUT_FRAGMENTORDERCANCELLED = 62;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 63;

  private static final int LAYOUT_FRAGMENTORDERHISTORYALT = 64;

  private static final int LAYOUT_FRAGMENTORDERPARAMS = 65;

  private static final int LAYOUT_FRAGMENTORDERREVIEW = 66;

  private static final int LAYOUT_FRAGMENTORDERTRACKER = 67;

  private static final int LAYOUT_FRAGMENTORDERTRACKERCONTROLLER = 68;

  private static final int LAYOUT_FRAGMENTPASSWORDCOMPONENT = 69;

  private static final int LAYOUT_FRAGMENTPHONECOMPONENT = 70;

  private static final int LAYOUT_FRAGMENTPHONENUMBERVERFICATIONHELP = 71;

  private static final int LAYOUT_FRAGMENTPHONEVERFICATION = 72;

  private static final int LAYOUT_FRAGMENTPICKUPMAP = 73;

  private static final int LAYOUT_FRAGMENTPROFILE = 74;

  private static final int LAYOUT_FRAGMENTPROFILEREWARDS = 75;

  private static final int LAYOUT_FRAGMENTRAFTILEORDERTRACKERV2 = 76;

  private static final int LAYOUT_FRAGMENTRECEIPTREWARDS = 77;

  private static final int LAYOUT_FRAGMENTREORDERHANDLERDIALOGV2 = 78;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILHEADER = 79;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILOFFERBANNER = 80;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILSEARCHTABBAR = 81;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILS = 82;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILSAPPBARSEARCH = 83;

  private static final int LAYOUT_FRAGMENTRESTAURANTDIALOGLIST = 84;

  private static final int LAYOUT_FRAGMENTRESTAURANTMENU = 85;

  private static final int LAYOUT_FRAGMENTRESTAURANTSORT = 86;

  private static final int LAYOUT_FRAGMENTSAVEDADDRESSES = 87;

  private static final int LAYOUT_FRAGMENTSAVEDCREDITCARDS = 88;

  private static final int LAYOUT_FRAGMENTSEARCH = 89;

  private static final int LAYOUT_FRAGMENTSELFSERVE = 90;

  private static final int LAYOUT_FRAGMENTSHARELOCATIONOPTIN = 91;

  private static final int LAYOUT_FRAGMENTSIGNINAPPLE = 92;

  private static final int LAYOUT_FRAGMENTSIGNUPWITHEMAIL = 93;

  private static final int LAYOUT_FRAGMENTSOCIALBUTTONSCOMPONENT = 94;

  private static final int LAYOUT_FRAGMENTSOCIALCREATEACCOUNT = 95;

  private static final int LAYOUT_FRAGMENTSOCIALLINKACCOUNT = 96;

  private static final int LAYOUT_FRAGMENTSOMETHINGWENTWRONG = 97;

  private static final int LAYOUT_FRAGMENTSORTABLERESTAURANTLIST = 98;

  private static final int LAYOUT_FRAGMENTSTART = 99;

  private static final int LAYOUT_FRAGMENTSTEP3TRAMPOLINE = 100;

  private static final int LAYOUT_FRAGMENTTABRESTAURANTS = 101;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICEALT = 102;

  private static final int LAYOUT_FRAGMENTVIEWALLCUISINES = 103;

  private static final int LAYOUT_FRAGMENTVIEWALLFAVOURITES = 104;

  private static final int LAYOUT_FRAGMENTVOTEFORMYAREA = 105;

  private static final int LAYOUT_FRAGMENTVOUCHERDIALOG = 106;

  private static final int LAYOUT_FRAGMENTWEBCONTENT = 107;

  private static final int LAYOUT_FRAGMENTYOURACCOUNT = 108;

  private static final int LAYOUT_ITEMCHECKOUTPAYMENTDETAILS = 109;

  private static final int LAYOUT_ITEMFLATDISCOUNTOFFER = 110;

  private static final int LAYOUT_ITEMFREEITEMOFFER = 111;

  private static final int LAYOUT_ITEMORDERDETAILSSAVINGSVIEW = 112;

  private static final int LAYOUT_ITEMPARTNERINFORMATION = 113;

  private static final int LAYOUT_ITEMRECEIPTREWARDSDETAILS = 114;

  private static final int LAYOUT_ITEMRFBOFFER = 115;

  private static final int LAYOUT_ITEMTAXESANDFEES = 116;

  private static final int LAYOUT_LISTITEMGENERALLEFTRIGHTTEXT = 117;

  private static final int LAYOUT_LISTITEMMISSINGITEMSADDANOTHERITEM = 118;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDER = 119;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEM = 120;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMFOOTER = 121;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMHEADER = 122;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONS = 123;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONSHEADER = 124;

  private static final int LAYOUT_LISTITEMMISSINGITEMSPRICEDSUMMARY = 125;

  private static final int LAYOUT_LISTITEMMISSINGITEMSREFUNDTYPE = 126;

  private static final int LAYOUT_LISTITEMMISSINGITEMSREVIEWHEADER = 127;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSELECTEDITEMREVIEWSUMMARY = 128;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONEXTRAMESSAGE = 129;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONHEADER = 130;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBTOTAL = 131;

  private static final int LAYOUT_LISTITEMMISSINGITEMSTOTAL = 132;

  private static final int LAYOUT_PASSWORDVALIDATIONBANNERMESSAGEITEMVIEW = 133;

  private static final int LAYOUT_PASSWORDVALIDATIONBANNERVIEW = 134;

  private static final int LAYOUT_VIEWADDRESSROWALT = 135;

  private static final int LAYOUT_VIEWCARTITEMDETAILS = 136;

  private static final int LAYOUT_VIEWCARTMESSAGE = 137;

  private static final int LAYOUT_VIEWCATEGORIESTILE = 138;

  private static final int LAYOUT_VIEWCATEGORIESTILES = 139;

  private static final int LAYOUT_VIEWCCCARDROW = 140;

  private static final int LAYOUT_VIEWCCCOUNTRYROW = 141;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTCASH = 142;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTCREDIT = 143;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTMESSAGE = 144;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTMESSAGEITEM = 145;

  private static final int LAYOUT_VIEWCHECKOUTRESTAURANTMARKERINFOWINDOW = 146;

  private static final int LAYOUT_VIEWCUISINETILE = 147;

  private static final int LAYOUT_VIEWCUISINEVIEWALLTILE = 148;

  private static final int LAYOUT_VIEWCUISINESTILES = 149;

  private static final int LAYOUT_VIEWEMPTYITEMSEARCH = 150;

  private static final int LAYOUT_VIEWFAVOURITETILE = 151;

  private static final int LAYOUT_VIEWFAVOURITESEMPTY = 152;

  private static final int LAYOUT_VIEWFORMADDCREDITCARD = 153;

  private static final int LAYOUT_VIEWHAZARDMESSAGE = 154;

  private static final int LAYOUT_VIEWHAZARDMESSAGEV2 = 155;

  private static final int LAYOUT_VIEWHOLDERCHECKOUTORDERITEMCOMPACT = 156;

  private static final int LAYOUT_VIEWIMPORTRECORDING = 157;

  private static final int LAYOUT_VIEWITEMSEARCH = 158;

  private static final int LAYOUT_VIEWITEMSEARCHMENU = 159;

  private static final int LAYOUT_VIEWMARKETINGTILE = 160;

  private static final int LAYOUT_VIEWMARKETINGTILESPAGER = 161;

  private static final int LAYOUT_VIEWMENUCATEGORY = 162;

  private static final int LAYOUT_VIEWORDERDETAILS = 163;

  private static final int LAYOUT_VIEWORDERDETAILSRESTAURANTROW = 164;

  private static final int LAYOUT_VIEWORDERDETAILSREWARDSROW = 165;

  private static final int LAYOUT_VIEWORDEREMPTY = 166;

  private static final int LAYOUT_VIEWORDERHEADERITEM = 167;

  private static final int LAYOUT_VIEWORDERITEMACTIVE = 168;

  private static final int LAYOUT_VIEWORDERITEMALT = 169;

  private static final int LAYOUT_VIEWORDERITEMPAST = 170;

  private static final int LAYOUT_VIEWORDERLOADMORE = 171;

  private static final int LAYOUT_VIEWORDERTRACKERDETAILTILE = 172;

  private static final int LAYOUT_VIEWORDERTRACKERTILE = 173;

  private static final int LAYOUT_VIEWOTCOURIERCUSTOMERINFOR = 174;

  private static final int LAYOUT_VIEWOTINFOWINDOW = 175;

  private static final int LAYOUT_VIEWOTMARKERPROGRESS = 176;

  private static final int LAYOUT_VIEWOTTOTAL = 177;

  private static final int LAYOUT_VIEWOTVENDORREGISTRATION = 178;

  private static final int LAYOUT_VIEWPAYMENTCARDROW = 179;

  private static final int LAYOUT_VIEWPAYMENTDETAIL = 180;

  private static final int LAYOUT_VIEWPICKUPMAPCLUSTERMARKER = 181;

  private static final int LAYOUT_VIEWPICKUPMAPRESTAURANTINFOWINDOW = 182;

  private static final int LAYOUT_VIEWPICKUPMAPRESTAURANTMARKER = 183;

  private static final int LAYOUT_VIEWPROFILEHEADER = 184;

  private static final int LAYOUT_VIEWPROFILEREWARDSTAKETOUR = 185;

  private static final int LAYOUT_VIEWPROFILEREWARDSTIERINFO = 186;

  private static final int LAYOUT_VIEWRESTARAUNTMENUITEM = 187;

  private static final int LAYOUT_VIEWRESTARAUNTMENUITEMPRIMARY = 188;

  private static final int LAYOUT_VIEWRESTAURANTALCOHOLDISCLAIMER = 189;

  private static final int LAYOUT_VIEWRESTAURANTALLERGYGROUPHEADER = 190;

  private static final int LAYOUT_VIEWRESTAURANTALLERGYINTOLERANCEGROUP = 191;

  private static final int LAYOUT_VIEWRESTAURANTMENUGROUPITEM = 192;

  private static final int LAYOUT_VIEWRESTAURANTSORTROW = 193;

  private static final int LAYOUT_VIEWSAVEDADDADDRESSROW = 194;

  private static final int LAYOUT_VIEWSAVEDADDRESSHEADER = 195;

  private static final int LAYOUT_VIEWSAVEDADDRESSROW = 196;

  private static final int LAYOUT_VIEWSEARCHCUISINEROW = 197;

  private static final int LAYOUT_VIEWSEARCHFORITEM = 198;

  private static final int LAYOUT_VIEWSEARCHHEADER = 199;

  private static final int LAYOUT_VIEWSEARCHHISTORYITEM = 200;

  private static final int LAYOUT_VIEWSECTIONHANDLER = 201;

  private static final int LAYOUT_VIEWSECTIONTITLE = 202;

  private static final int LAYOUT_VIEWSEPARATORLARGEITEMSEARCH = 203;

  private static final int LAYOUT_VIEWSEPARATORLINEITEMSEARCH = 204;

  private static final int LAYOUT_VIEWSERPREALIMAGERESTAURANTITEM = 205;

  private static final int LAYOUT_VIEWSKELETONORDERITEMPAST = 206;

  private static final int LAYOUT_VIEWSPLASHSCREENREGULAR = 207;

  private static final int LAYOUT_VIEWSPLASHSCREENRESTAURANTS = 208;

  private static final int LAYOUT_VIEWSUGGESTEDSEARCH = 209;

  private static final int LAYOUT_VIEWTEXTBUTTON = 210;

  private static final int LAYOUT_VIEWTOOLBARWITHADDRESS = 211;

  private static final int LAYOUT_VIEWVIEWALLCUISINETILE = 212;

  private static final int LAYOUT_VIEWVIEWALLITEMS = 213;

  private static final int LAYOUT_VIEWYABUTTONDELETEACCOUNT = 214;

  private static final int LAYOUT_VIEWYABUTTONLARGE = 215;

  private static final int LAYOUT_VIEWYABUTTONSMALL = 216;

  private static final int LAYOUT_VIEWYABUTTONSMALLOBS = 217;

  private static final int LAYOUT_VIEWYABUTTONSOCIAL = 218;

  /**
   * This is the highest id and also the number of layouts, since the ids start at 1 and skip none.
   * That is why the table below is created with 219. A new layout appended after this one would
   * take 220, and the capacity below would need raising to match.
   */
  private static final int LAYOUT_VIEWYATOGGLESMALLOBS = 219;

  /**
   * The 219 is an initial capacity, not a limit. SparseIntArray grows when more keys are put than
   * it was sized for, so a capacity that falls behind the id count costs a reallocation and loses
   * no entries. Keys are kept sorted, so a lookup is a binary search of about 8 steps for 219
   * entries (2^8 = 256). Being static final, this one table is shared by every instance of the
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(219);
}
