/*
 * Holds integer ids as public static final int fields of one final class, declared in sorted name
 * order, with numbers that climb by one through the runs traced in the comments below, from ALT at
 * 2131361792 up to wrap_content at 2131362425. Most fields take their number inline and are
 * compile-time constants. The rest are blank finals that get their number in the static block at
 * the end of the class. Callers read both kinds the same way, but only the inline ones can be case
 * labels in a switch or be copied into other classes' compiled code. A read of a blank final from
 * another class first forces this class to initialize. There are no methods, so the only shared
 * state is these fixed values.
 */
package app.ids;

// Resource ids for views, menu items and navigation destinations and actions.
public final class ResourceIds {

      /**
       * ALT opens the sorted list. Names are ordered by character code, so all-capital names come
       * ahead of any lowercase name. ALT is 2131361792 and the next field, BOTTOM_END, is
       * 2131361793. Because the value is a constant expression, Java copies 2131361792 into any
       * class compiled against ALT. If this number changes, those classes keep the old value until
       * they are compiled again.
       */
      public static final int ALT = 2131361792;

      public static final int BOTTOM_END = 2131361793;

      public static final int BOTTOM_START = 2131361794;

      public static final int CTRL = 2131361795;

      public static final int FUNCTION = 2131361796;

      public static final int META = 2131361797;

      public static final int NO_DEBUG = 2131361798;

      public static final int SHIFT = 2131361799;

      public static final int SHOW_ALL = 2131361800;

      public static final int SHOW_PATH = 2131361801;

      public static final int SHOW_PROGRESS = 2131361802;

      public static final int SYM = 2131361803;

      public static final int TOP_END = 2131361804;

      public static final int TOP_START = 2131361805;

      public static final int accelerate = 2131361806;

      public static final int accessibility_action_clickable_span = 2131361807;

      /**
       * The suffixes sort as text, not as numbers. So _1 is 2131361809, _10 through _19 come
       * straight after it at 2131361810 to 2131361819, and _2 only arrives at 2131361820. Code
       * that finds the id for action n by adding n to _0's value would get the wrong field for any
       * n above 1. For example, _0 plus 2 gives 2131361810, which is _10, not _2.
       */
      public static final int accessibility_custom_action_0 = 2131361808;

      public static final int accessibility_custom_action_1 = 2131361809;

      public static final int accessibility_custom_action_10 = 2131361810;

      public static final int accessibility_custom_action_11 = 2131361811;

      public static final int accessibility_custom_action_12 = 2131361812;

      public static final int accessibility_custom_action_13 = 2131361813;

      public static final int accessibility_custom_action_14 = 2131361814;

      public static final int accessibility_custom_action_15 = 2131361815;

      public static final int accessibility_custom_action_16 = 2131361816;

      public static final int accessibility_custom_action_17 = 2131361817;

      public static final int accessibility_custom_action_18 = 2131361818;

      public static final int accessibility_custom_action_19 = 2131361819;

      public static final int accessibility_custom_action_2 = 2131361820;

      public static final int accessibility_custom_action_20 = 2131361821;

      public static final int accessibility_custom_action_21 = 2131361822;

      public static final int accessibility_custom_action_22 = 2131361823;

      public static final int accessibility_custom_action_23 = 2131361824;

      public static final int accessibility_custom_action_24 = 2131361825;

      public static final int accessibility_custom_action_25 = 2131361826;

      public static final int accessibility_custom_action_26 = 2131361827;

      public static final int accessibility_custom_action_27 = 2131361828;

      public static final int accessibility_custom_action_28 = 2131361829;

      public static final int accessibility_custom_action_29 = 2131361830;

      public static final int accessibility_custom_action_3 = 2131361831;

      public static final int accessibility_custom_action_30 = 2131361832;

      public static final int accessibility_custom_action_31 = 2131361833;

      public static final int accessibility_custom_action_4 = 2131361834;

      public static final int accessibility_custom_action_5 = 2131361835;

      public static final int accessibility_custom_action_6 = 2131361836;

      public static final int accessibility_custom_action_7 = 2131361837;

      public static final int accessibility_custom_action_8 = 2131361838;

      public static final int accessibility_custom_action_9 = 2131361839;

      public static final int action0 = 2131361840;

      public static final int action_bar = 2131361841;

      public static final int action_bar_activity_content = 2131361842;

      public static final int action_bar_container = 2131361843;

      public static final int action_bar_root = 2131361844;

      public static final int action_bar_spinner = 2131361845;

      public static final int action_bar_subtitle = 2131361846;

      public static final int action_bar_title = 2131361847;

      public static final int action_container = 2131361848;

      public static final int action_context_bar = 2131361849;

      public static final int action_divider = 2131361850;

      /**
       * Next-door names here sit on next-door numbers, for example action_divider at 2131361850
       * and action_global_homeFragment at 2131361851. A new name sorted into this spot has no free
       * number beside it unless every later field moves up by one.
       */
      public static final int action_global_homeFragment = 2131361851;

      public static final int action_global_main = 2131361852;

      public static final int action_global_notificationsFragment = 2131361853;

      public static final int action_global_onBoardingFragment = 2131361854;

      public static final int action_global_profileFragment = 2131361855;

      public static final int action_global_splashFragment = 2131361856;

      public static final int action_image = 2131361857;

      public static final int action_menu_divider = 2131361858;

      public static final int action_menu_presenter = 2131361859;

      public static final int action_mode_bar = 2131361860;

      public static final int action_mode_bar_stub = 2131361861;

      public static final int action_mode_close_button = 2131361862;

      public static final int action_navigation_profile_to_settingsFragment = 2131361863;

      public static final int action_onBoardingFragment_to_navigation_home = 2131361864;

      public static final int action_text = 2131361865;

      public static final int actions = 2131361866;

      public static final int activity_chooser_view_content = 2131361867;

      /**
       * This is the first blank final. It has no initializer, so it is not a compile-time
       * constant, and the static block must assign it exactly once. That assignment gives it
       * 2131361868, which fills the gap between activity_chooser_view_content at 2131361867 and
       * activity_location_request_description at 2131361869. Any other class reads the value from
       * this class when it runs, not from a copy made at compile time.
       */
      public static final int activity_location_request_button;

      public static final int activity_location_request_description = 2131361869;

      public static final int activity_location_request_icon = 2131361870;

      public static final int activity_location_request_title = 2131361871;

      public static final int add = 2131361872;

      public static final int adjust_height = 2131361873;

      public static final int adjust_width = 2131361874;

      public static final int alertTitle = 2131361875;

      public static final int aligned = 2131361876;

      public static final int all = 2131361877;

      public static final int always = 2131361878;

      public static final int animateToEnd = 2131361879;

      public static final int animateToStart = 2131361880;

      public static final int asConfigured = 2131361881;

      public static final int async = 2131361882;

      public static final int auto = 2131361883;

      public static final int autoComplete = 2131361884;

      public static final int autoCompleteToEnd = 2131361885;

      public static final int autoCompleteToStart = 2131361886;

      public static final int automatic = 2131361887;

      public static final int avatarSpace = 2131361888;

      public static final int badge_frame_layout = 2131361889;

      public static final int badge_text_view = 2131361890;

      public static final int barrier = 2131361891;

      public static final int baseline = 2131361892;

      public static final int beginning = 2131361893;

      public static final int blocking = 2131361894;

      public static final int bottom = 2131361895;

      public static final int bottomSheetExpanded = 2131361896;

      public static final int bottomSheetMid = 2131361897;

      public static final int bottomSheetPeek = 2131361898;

      public static final int bounce = 2131361899;

      public static final int box_count = 2131361900;

      public static final int browser_actions_header_text = 2131361901;

      public static final int browser_actions_menu_item_icon = 2131361902;

      public static final int browser_actions_menu_item_text = 2131361903;

      public static final int browser_actions_menu_items = 2131361904;

      public static final int browser_actions_menu_view = 2131361905;

      /**
       * Blank finals and inline constants mix in this run. btAccept through btContinue take
       * 2131361906 to 2131361910 from the static block. btCrash is inline at 2131361911. btCreate
       * through btPositive take 2131361912 to 2131361919 from the block. btResetGdpr is inline at
       * 2131361920. btSave through btViewType take 2131361921 to 2131361924. Then button follows
       * at 2131361925.
       */
      public static final int btAccept;

      public static final int btAddMember;

      public static final int btBack;

      public static final int btClose;

      public static final int btContinue;

      /**
       * btCrash is a constant expression. A switch can use it as a case label, and a class
       * compiled against it holds 2131361911 directly. A switch case naming btAccept or btCreate,
       * its blank-final neighbours, would not compile, because those are not constant variables.
       */
      public static final int btCrash = 2131361911;

      public static final int btCreate;

      public static final int btDecline;

      public static final int btDelete;

      public static final int btFacebookLogin;

      public static final int btGoogleLogin;

      public static final int btMore;

      public static final int btNegative;

      public static final int btPositive;

      /**
       * btResetGdpr is inline at 2131361920. It sits between btPositive at 2131361919 and btSave
       * at 2131361921, which both get their numbers in the static block. For that reason the block
       * skips from 2131361919 to 2131361921 there.
       */
      public static final int btResetGdpr = 2131361920;

      public static final int btSave;

      public static final int btSendInvite;

      public static final int btSettings;

      public static final int btViewType;

      public static final int button = 2131361925;

      public static final int buttonPanel = 2131361926;

      public static final int cancel_action = 2131361927;

      public static final int cancel_button = 2131361928;

      /**
       * cbAgree is assigned 2131361929 in the static block. That fills the one gap between
       * cancel_button at 2131361928 and center at 2131361930, because names starting with cb sort
       * after ca and before ce.
       */
      public static final int cbAgree;

      public static final int center = 2131361930;

      public static final int center_horizontal = 2131361931;

      public static final int center_vertical = 2131361932;

      public static final int chain = 2131361933;

      public static final int chains = 2131361934;

      public static final int checkbox = 2131361935;

      public static final int checked = 2131361936;

      public static final int chip = 2131361937;

      public static final int chip1 = 2131361938;

      public static final int chip2 = 2131361939;

      public static final int chip3 = 2131361940;

      public static final int chip_group = 2131361941;

      public static final int chronometer = 2131361942;

      public static final int clBackground = 2131361943;

      /**
       * The cl names alternate between the two kinds. clBackground is inline at 2131361943.
       * clBottomSheet, clButtons and clClick take 2131361944 to 2131361946 from the block.
       * clCurrentBackground is inline at 2131361947, and clCurrentClick takes 2131361948 from the
       * block. clHomeContent, clRoot and clToolbar are inline at 2131361949 to 2131361951, and
       * clTop takes 2131361952 from the block. A switch over these ids can name only the inline
       * ones as case labels.
       */
      public static final int clBottomSheet;

      public static final int clButtons;

      public static final int clClick;

      public static final int clCurrentBackground = 2131361947;

      public static final int clCurrentClick;

      public static final int clHomeContent = 2131361949;

      public static final int clRoot = 2131361950;

      public static final int clToolbar = 2131361951;

      public static final int clTop;

      public static final int clear_text = 2131361953;

      public static final int clip_horizontal = 2131361954;

      public static final int clip_vertical = 2131361955;

      public static final int collapseActionView = 2131361956;

      public static final int color = 2131361957;

      /**
       * These prefixed names keep their spelling as they stand. Their numbers continue the run
       * unbroken from 2131361958 to 2131361967, all inline, so code comparing a clicked or
       * looked-up id against any of them compares against a value fixed at compile time.
       */
      public static final int com_facebook_body_frame = 2131361958;

      public static final int com_facebook_button_xout = 2131361959;

      public static final int com_facebook_device_auth_instructions = 2131361960;

      public static final int com_facebook_fragment_container = 2131361961;

      public static final int com_facebook_login_fragment_progress_bar = 2131361962;

      public static final int com_facebook_smart_instructions_0 = 2131361963;

      public static final int com_facebook_smart_instructions_or = 2131361964;

      public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361965;

      public static final int com_facebook_tooltip_bubble_view_text_body = 2131361966;

      public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361967;

      public static final int confirm_button = 2131361968;

      public static final int confirmation_code = 2131361969;

      public static final int container = 2131361970;

      public static final int content = 2131361971;

      public static final int contentPanel = 2131361972;

      public static final int coordinator = 2131361973;

      public static final int cos = 2131361974;

      /**
       * These five names share a prefix and hold consecutive inline values, 2131361975 to
       * 2131361979. Two distinct fields would become indistinguishable to any code that tells ids
       * apart by number if they were ever given the same value.
       */
      public static final int currentTripList = 2131361975;

      public static final int currentTripLocationList = 2131361976;

      public static final int currentTripMap = 2131361977;

      public static final int currentTripMemberList = 2131361978;

      public static final int currentTripMemberMap = 2131361979;

      public static final int custom = 2131361980;

      public static final int customPanel = 2131361981;

      public static final int cut = 2131361982;

      public static final int dark = 2131361983;

      public static final int date_picker_actions = 2131361984;

      public static final int decelerate = 2131361985;

      public static final int decelerateAndComplete = 2131361986;

      public static final int decor_content_parent = 2131361987;

      public static final int default_activity_button = 2131361988;

      public static final int deltaRelative = 2131361989;

      public static final int design_bottom_sheet = 2131361990;

      public static final int design_menu_item_action_area = 2131361991;

      public static final int design_menu_item_action_area_stub = 2131361992;

      public static final int design_menu_item_text = 2131361993;

      public static final int design_navigation_view = 2131361994;

      public static final int dialog_button = 2131361995;

      public static final int dimensions = 2131361996;

      public static final int direct = 2131361997;

      public static final int disableHome = 2131361998;

      public static final int display_always = 2131361999;

      public static final int divider = 2131362000;

      public static final int dragDown = 2131362001;

      public static final int dragLeft = 2131362002;

      public static final int dragRight = 2131362003;

      public static final int dragUp = 2131362004;

      public static final int drop = 2131362005;

      public static final int dropdown_menu = 2131362006;

      public static final int easeIn = 2131362007;

      public static final int easeInOut = 2131362008;

      public static final int easeOut = 2131362009;

      public static final int edit_query = 2131362010;

      public static final int end = 2131362011;

      public static final int end_padder = 2131362012;

      public static final int enterAlways = 2131362013;

      public static final int enterAlwaysCollapsed = 2131362014;

      /**
       * All seven et names are blank finals. The static block gives them 2131362015 to 2131362021
       * in the same order they are declared. This fits exactly between enterAlwaysCollapsed at
       * 2131362014 and exitUntilCollapsed at 2131362022.
       */
      public static final int etContactQuery;

      public static final int etDisplayName;

      public static final int etEndDate;

      public static final int etFlotillaName;

      public static final int etLocationQuery;

      public static final int etMessage;

      public static final int etStartDate;

      public static final int exitUntilCollapsed = 2131362022;

      public static final int expand_activities_button = 2131362023;

      public static final int expanded_menu = 2131362024;

      /**
       * fabCompass, fabLocation and fabSearch take 2131362025 to 2131362027 from the static block.
       * fabSearch still comes before fade at 2131362028, because b sorts ahead of d.
       */
      public static final int fabCompass;

      public static final int fabLocation;

      public static final int fabSearch;

      public static final int fade = 2131362028;

      public static final int fill = 2131362029;

      public static final int fill_horizontal = 2131362030;

      public static final int fill_vertical = 2131362031;

      public static final int filled = 2131362032;

      public static final int fitToContents = 2131362033;

      public static final int fixed = 2131362034;

      public static final int flDivider = 2131362035;

      public static final int flNavigation = 2131362036;

      public static final int flSheetNub = 2131362037;

      public static final int flip = 2131362038;

      public static final int forever = 2131362039;

      /**
       * frDivider, frEndDateClick and frStartDateClick take 2131362040 to 2131362042 from the
       * static block. frStartDateClick sits ahead of fragment_container_view_tag at 2131362043,
       * because a capital S has a lower character code than a lowercase a.
       */
      public static final int frDivider;

      public static final int frEndDateClick;

      public static final int frStartDateClick;

      public static final int fragment_container_view_tag = 2131362043;

      public static final int ghost_view = 2131362044;

      public static final int ghost_view_holder = 2131362045;

      public static final int glide_custom_view_target_tag = 2131362046;

      public static final int gone = 2131362047;

      public static final int graph = 2131362048;

      public static final int graph_wrap = 2131362049;

      public static final int group_divider = 2131362050;

      public static final int groups = 2131362051;

      public static final int guidelineBottom = 2131362052;

      public static final int guidelineDividerLeft = 2131362053;

      public static final int guidelineDividerMid = 2131362054;

      public static final int guidelineDividerRight = 2131362055;

      public static final int guidelineEnd = 2131362056;

      public static final int guidelineMid = 2131362057;

      public static final int guidelineStart = 2131362058;

      public static final int guidelineTop = 2131362059;

      public static final int hideable = 2131362060;

      public static final int home = 2131362061;

      public static final int homeAsUp = 2131362062;

      public static final int homeLocationMap = 2131362063;

      public static final int homeSelectedMember = 2131362064;

      public static final int horizontal = 2131362065;

      public static final int icon = 2131362066;

      public static final int icon_group = 2131362067;

      public static final int icon_only = 2131362068;

      public static final int ifRoom = 2131362069;

      public static final int ignore = 2131362070;

      public static final int image = 2131362071;

      public static final int info = 2131362072;

      public static final int infowindow_description = 2131362073;

      public static final int infowindow_title = 2131362074;

      public static final int inline = 2131362075;

      public static final int invisible = 2131362076;

      public static final int italic = 2131362077;

      public static final int item_touch_helper_previous_elevation = 2131362078;

      /**
       * In this iv run, ivAddMember at 2131362082 is inline, and so are ivCalendar, ivLocationIcon
       * and ivLogo at 2131362085 to 2131362087. The others, from 2131362079 to 2131362091, are
       * assigned in the static block. So the block's iv lines skip 2131362082 and 2131362085 to
       * 2131362087.
       */
      public static final int ivAcceptedCurrentAvatar;

      public static final int ivAcceptedUpcomingAvatar;

      public static final int ivActionIcon;

      public static final int ivAddMember = 2131362082;

      public static final int ivAvatar;

      public static final int ivBackground;

      public static final int ivCalendar = 2131362085;

      public static final int ivLocationIcon = 2131362086;

      public static final int ivLogo = 2131362087;

      public static final int ivPendingAvatar;

      public static final int ivProvider;

      public static final int ivStatIcon;

      public static final int ivWhiteGradient;

      public static final int jumpToEnd = 2131362092;

      public static final int jumpToStart = 2131362093;

      /**
       * The static block gives lAddMember through lSelectedMember numbers from 2131362094 to
       * 2131362101. The one exception is lHomeContent, which holds 2131362097 inline. Its
       * neighbours lCurrentTripHeader at 2131362096 and lHomeHeader at 2131362098 sit on either
       * side of it.
       */
      public static final int lAddMember;

      public static final int lCurrentTripContent;

      public static final int lCurrentTripHeader;

      public static final int lHomeContent = 2131362097;

      public static final int lHomeHeader;

      public static final int lLoading;

      public static final int lSelectedLocation;

      public static final int lSelectedMember;

      public static final int labeled = 2131362102;

      public static final int large = 2131362103;

      public static final int largeLabel = 2131362104;

      public static final int layout = 2131362105;

      public static final int left = 2131362106;

      public static final int light = 2131362107;

      public static final int line1 = 2131362108;

      public static final int line3 = 2131362109;

      public static final int linear = 2131362110;

      public static final int listMode = 2131362111;

      public static final int list_item = 2131362112;

      public static final int llBottom = 2131362113;

      public static final int llNameContainer = 2131362114;

      public static final int mainCoordinator = 2131362115;

      /**
       * mapView is a lone blank final. It takes 2131362116 from the static block, between
       * mainCoordinator at 2131362115 and masked at 2131362117. Reading it from elsewhere is a
       * field access that runs after this class has initialized.
       */
      public static final int mapView;

      public static final int masked = 2131362117;

      public static final int media_actions = 2131362118;

      /**
       * menuBottom takes 2131362119 from the static block, filling the gap between media_actions
       * at 2131362118 and message at 2131362120.
       */
      public static final int menuBottom;

      public static final int message = 2131362120;

      public static final int middle = 2131362121;

      public static final int mini = 2131362122;

      public static final int month_grid = 2131362123;

      public static final int month_navigation_bar = 2131362124;

      public static final int month_navigation_fragment_toggle = 2131362125;

      public static final int month_navigation_next = 2131362126;

      public static final int month_navigation_previous = 2131362127;

      public static final int month_title = 2131362128;

      /**
       * motionLayout takes 2131362129 from the static block. It sorts ahead of motion_base at
       * 2131362130 because a capital L has a lower character code than an underscore.
       */
      public static final int motionLayout;

      public static final int motion_base = 2131362130;

      public static final int mtrl_calendar_day_selector_frame = 2131362131;

      public static final int mtrl_calendar_days_of_week = 2131362132;

      public static final int mtrl_calendar_frame = 2131362133;

      public static final int mtrl_calendar_main_pane = 2131362134;

      public static final int mtrl_calendar_months = 2131362135;

      public static final int mtrl_calendar_selection_frame = 2131362136;

      public static final int mtrl_calendar_text_input_frame = 2131362137;

      public static final int mtrl_calendar_year_selector_frame = 2131362138;

      public static final int mtrl_card_checked_layer_id = 2131362139;

      public static final int mtrl_child_content_container = 2131362140;

      public static final int mtrl_internal_children_alpha_tag = 2131362141;

      public static final int mtrl_picker_fullscreen = 2131362142;

      public static final int mtrl_picker_header = 2131362143;

      public static final int mtrl_picker_header_selection_text = 2131362144;

      public static final int mtrl_picker_header_title_and_selection = 2131362145;

      public static final int mtrl_picker_header_toggle = 2131362146;

      public static final int mtrl_picker_text_input_date = 2131362147;

      public static final int mtrl_picker_text_input_range_end = 2131362148;

      public static final int mtrl_picker_text_input_range_start = 2131362149;

      public static final int mtrl_picker_title_text = 2131362150;

      public static final int multiply = 2131362151;

      public static final int nav_controller_view_tag = 2131362152;

      public static final int nav_graph = 2131362153;

      public static final int nav_main = 2131362154;

      public static final int navigation_header_container = 2131362155;

      /**
       * navigation_home at 2131362156 and navigation_home1 at 2131362157 are separate ids. The
       * same holds for the notifications pair at 2131362158 and 2131362159, and the profile pair
       * at 2131362160 and 2131362161. A check against one member of a pair does not match the
       * other.
       */
      public static final int navigation_home = 2131362156;

      public static final int navigation_home1 = 2131362157;

      public static final int navigation_notifications = 2131362158;

      public static final int navigation_notifications1 = 2131362159;

      public static final int navigation_profile = 2131362160;

      public static final int navigation_profile1 = 2131362161;

      /**
       * nestedScroll takes 2131362162 from the static block, between navigation_profile1 at
       * 2131362161 and never at 2131362163.
       */
      public static final int nestedScroll;

      public static final int never = 2131362163;

      public static final int never_display = 2131362164;

      public static final int noScroll = 2131362165;

      public static final int none = 2131362166;

      public static final int normal = 2131362167;

      public static final int notification_background = 2131362168;

      public static final int notification_main_column = 2131362169;

      public static final int notification_main_column_container = 2131362170;

      public static final int off = 2131362171;

      public static final int on = 2131362172;

      public static final int onBoardingFragment = 2131362173;

      public static final int open_graph = 2131362174;

      public static final int outline = 2131362175;

      public static final int packed = 2131362176;

      public static final int page = 2131362177;

      /**
       * pageIndicator takes 2131362178 from the static block, right after page at 2131362177 and
       * before parallax at 2131362179.
       */
      public static final int pageIndicator;

      public static final int parallax = 2131362179;

      public static final int parent = 2131362180;

      public static final int parentPanel = 2131362181;

      public static final int parentRelative = 2131362182;

      public static final int parent_matrix = 2131362183;

      public static final int password_toggle = 2131362184;

      public static final int path = 2131362185;

      public static final int pathRelative = 2131362186;

      public static final int peekHeight = 2131362187;

      public static final int percent = 2131362188;

      public static final int pin = 2131362189;

      public static final int position = 2131362190;

      public static final int postLayout = 2131362191;

      public static final int progress_bar = 2131362192;

      public static final int progress_circular = 2131362193;

      public static final int progress_horizontal = 2131362194;

      public static final int radio = 2131362195;

      public static final int ratio = 2131362196;

      public static final int rectangles = 2131362197;

      public static final int reverseSawtooth = 2131362198;

      public static final int right = 2131362199;

      public static final int right_icon = 2131362200;

      public static final int right_side = 2131362201;

      public static final int rlToolbar = 2131362202;

      public static final int rlToolbarContent = 2131362203;

      public static final int rounded = 2131362204;

      /**
       * All ten rv names are blank finals, with numbers 2131362205 to 2131362214 assigned in
       * declaration order. They are bounded by rounded at 2131362204 and save_non_transition_alpha
       * at 2131362215. None of them can be a switch case label.
       */
      public static final int rvBestStats;

      public static final int rvContactChips;

      public static final int rvContactSearch;

      public static final int rvList;

      public static final int rvLocationSearch;

      public static final int rvMembers;

      public static final int rvNotifications;

      public static final int rvScreens;

      public static final int rvSettings;

      public static final int rvTrips;

      public static final int save_non_transition_alpha = 2131362215;

      public static final int save_overlay_view = 2131362216;

      public static final int sawtooth = 2131362217;

      public static final int scale = 2131362218;

      public static final int scale_down = 2131362219;

      public static final int screen = 2131362220;

      public static final int scroll = 2131362221;

      public static final int scrollIndicatorDown = 2131362222;

      public static final int scrollIndicatorUp = 2131362223;

      public static final int scrollView = 2131362224;

      public static final int scrollable = 2131362225;

      public static final int search_badge = 2131362226;

      public static final int search_bar = 2131362227;

      public static final int search_button = 2131362228;

      public static final int search_close_btn = 2131362229;

      public static final int search_edit_frame = 2131362230;

      public static final int search_go_btn = 2131362231;

      public static final int search_mag_icon = 2131362232;

      public static final int search_plate = 2131362233;

      public static final int search_src_text = 2131362234;

      public static final int search_voice_btn = 2131362235;

      public static final int select_dialog_listview = 2131362236;

      public static final int selected = 2131362237;

      public static final int settingsFragment = 2131362238;

      public static final int shortcut = 2131362239;

      public static final int showCustom = 2131362240;

      public static final int showHome = 2131362241;

      public static final int showTitle = 2131362242;

      public static final int sin = 2131362243;

      public static final int skipCollapsed = 2131362244;

      public static final int slide = 2131362245;

      public static final int small = 2131362246;

      public static final int smallLabel = 2131362247;

      public static final int snackbar_action = 2131362248;

      public static final int snackbar_text = 2131362249;

      public static final int snap = 2131362250;

      public static final int snapMargins = 2131362251;

      public static final int space = 2131362252;

      public static final int spaceBottom = 2131362253;

      public static final int spaceFabSearch = 2131362254;

      public static final int spaceSmallSheet = 2131362255;

      /**
       * spaceStatusBar and spaceStatusBarHome take 2131362256 and 2131362257 from the static
       * block. They sit between the inline spaceSmallSheet at 2131362255 and spaceToolbar at
       * 2131362258.
       */
      public static final int spaceStatusBar;

      public static final int spaceStatusBarHome;

      public static final int spaceToolbar = 2131362258;

      public static final int spaceWaveBottom = 2131362259;

      public static final int spacer = 2131362260;

      public static final int splashFragment = 2131362261;

      public static final int spline = 2131362262;

      public static final int split_action_bar = 2131362263;

      public static final int spread = 2131362264;

      public static final int spread_inside = 2131362265;

      public static final int square = 2131362266;

      public static final int src_atop = 2131362267;

      public static final int src_in = 2131362268;

      public static final int src_over = 2131362269;

      /**
       * srlNotifications takes 2131362270 from the static block, between src_over at 2131362269
       * and standard at 2131362271.
       */
      public static final int srlNotifications;

      public static final int standard = 2131362271;

      public static final int start = 2131362272;

      public static final int startHorizontal = 2131362273;

      public static final int startVertical = 2131362274;

      /**
       * stat and its four longer forms take 2131362275 to 2131362279 from the static block. They
       * all sort ahead of stateAnchorPoint at 2131362280, because capital D and T have lower
       * character codes than a lowercase e.
       */
      public static final int stat;

      public static final int statDistance;

      public static final int statDistanceAway;

      public static final int statSpeed;

      public static final int statTotalDistance;

      public static final int stateAnchorPoint = 2131362280;

      public static final int stateCollapsed = 2131362281;

      public static final int stateExpanded = 2131362282;

      public static final int stateHidden = 2131362283;

      public static final int staticLayout = 2131362284;

      public static final int staticPostLayout = 2131362285;

      public static final int status_bar_latest_event_content = 2131362286;

      public static final int stop = 2131362287;

      public static final int stretch = 2131362288;

      public static final int submenuarrow = 2131362289;

      public static final int submit_area = 2131362290;

      public static final int swIsAlwaysWater = 2131362291;

      public static final int swIsOn;

      public static final int swap = 2131362293;

      public static final int tabMode = 2131362294;

      public static final int tag_accessibility_actions = 2131362295;

      public static final int tag_accessibility_clickable_spans = 2131362296;

      public static final int tag_accessibility_heading = 2131362297;

      public static final int tag_accessibility_pane_title = 2131362298;

      public static final int tag_screen_reader_focusable = 2131362299;

      public static final int tag_transition_group = 2131362300;

      public static final int tag_unhandled_key_event_manager = 2131362301;

      public static final int tag_unhandled_key_listeners = 2131362302;

      public static final int test_checkbox_android_button_tint = 2131362303;

      public static final int test_checkbox_app_button_tint = 2131362304;

      public static final int text = 2131362305;

      public static final int text2 = 2131362306;

      public static final int textEnd = 2131362307;

      public static final int textSpacerNoButtons = 2131362308;

      public static final int textSpacerNoTitle = 2131362309;

      public static final int textStart = 2131362310;

      public static final int text_input_end_icon = 2131362311;

      public static final int text_input_start_icon = 2131362312;

      public static final int textinput_counter = 2131362313;

      public static final int textinput_error = 2131362314;

      public static final int textinput_helper_text = 2131362315;

      public static final int textinput_prefix_text = 2131362316;

      public static final int textinput_suffix_text = 2131362317;

      public static final int thinWorm = 2131362318;

      /**
       * The til names are blank finals from 2131362319 to 2131362325, except tilLocationsQuery,
       * which is inline at 2131362323. That is why the static block jumps from tilFlotillaName at
       * 2131362322 to tilMessage at 2131362324.
       */
      public static final int tilContactQuery;

      public static final int tilDisplayName;

      public static final int tilEndDate;

      public static final int tilFlotillaName;

      public static final int tilLocationsQuery = 2131362323;

      public static final int tilMessage;

      public static final int tilStartDate;

      public static final int time = 2131362326;

      public static final int title = 2131362327;

      public static final int titleDividerNoCustom = 2131362328;

      public static final int title_template = 2131362329;

      public static final int toggle = 2131362330;

      public static final int top = 2131362331;

      public static final int topPanel = 2131362332;

      public static final int touch_outside = 2131362333;

      public static final int trSwipeExpandToMid = 2131362334;

      public static final int trSwipeMidToExpand = 2131362335;

      public static final int trSwipeMidToPeek = 2131362336;

      public static final int trSwipePeekToMid = 2131362337;

      public static final int transitionToEnd = 2131362338;

      public static final int transitionToStart = 2131362339;

      public static final int transition_current_scene = 2131362340;

      public static final int transition_layout_save = 2131362341;

      public static final int transition_position = 2131362342;

      public static final int transition_scene_layoutid_cache = 2131362343;

      public static final int transition_transform = 2131362344;

      public static final int triangle = 2131362345;

      /**
       * This is the longest mixed run, from 2131362346 to 2131362407. Most tv names there get
       * their number from the static block. The inline exceptions are tvAddMember at 2131362351,
       * tvLabelMembers and tvLabelMessage at 2131362371 and 2131362372, tvLogo at 2131362376,
       * tvPersonalBest at 2131362389, tvPrivacyPolicyDescription at 2131362392,
       * tvPrivacyPolicyTitle at 2131362394, tvTermsConditionsDescription at 2131362400, and
       * tvTermsConditionsTitle at 2131362402.
       */
      public static final int tvAcceptedCurrentIsLeader;

      public static final int tvAcceptedCurrentName;

      public static final int tvAcceptedUpcomingIsLeader;

      public static final int tvAcceptedUpcomingName;

      public static final int tvActionName;

      public static final int tvAddMember = 2131362351;

      public static final int tvBoatStatus;

      /**
       * The three coordinate names take 2131362353, 2131362354 and 2131362355 from the static
       * block. The one ending in Down sorts before the one ending in Up because D comes before U.
       */
      public static final int tvCoordinatesDMS;

      public static final int tvCoordinatesDMSDown;

      public static final int tvCoordinatesDMSUp;

      public static final int tvCurrentMembersCount;

      public static final int tvCurrentTripDate;

      public static final int tvCurrentTripName;

      public static final int tvDate;

      public static final int tvDescription;

      public static final int tvDescriptionOtherBoat;

      public static final int tvDisconnected;

      public static final int tvDisconnectedMember;

      public static final int tvEmail;

      public static final int tvErrorNoConnectivity;

      public static final int tvFlotillaName;

      public static final int tvFlotillaNoLongerActive;

      public static final int tvHeader;

      public static final int tvHeaderMember;

      public static final int tvInvitedOn;

      public static final int tvLabelMembers = 2131362371;

      public static final int tvLabelMessage = 2131362372;

      public static final int tvLastKnownLocationDMS;

      public static final int tvLocationCountry;

      public static final int tvLocationName;

      public static final int tvLogo = 2131362376;

      public static final int tvMemberSince;

      public static final int tvMembersCount;

      public static final int tvMetric;

      public static final int tvName;

      public static final int tvNoMembers;

      public static final int tvNoNotifications;

      public static final int tvNoSearches;

      public static final int tvNoTrips;

      public static final int tvOnLand;

      public static final int tvOverlaps;

      public static final int tvOverlapsError;

      public static final int tvPendingName;

      public static final int tvPersonalBest = 2131362389;

      public static final int tvPoweredBy;

      public static final int tvPoweredByLastKnown;

      public static final int tvPrivacyPolicyDescription = 2131362392;

      public static final int tvPrivacyPolicyLink;

      public static final int tvPrivacyPolicyTitle = 2131362394;

      public static final int tvResponse;

      public static final int tvSpannableLinks;

      public static final int tvStatName;

      public static final int tvSubtitle;

      public static final int tvSubtitleTripDate;

      public static final int tvTermsConditionsDescription = 2131362400;

      public static final int tvTermsConditionsLink;

      public static final int tvTermsConditionsTitle = 2131362402;

      public static final int tvTitle;

      public static final int tvTitleTripName;

      public static final int tvTripDates;

      public static final int tvTripName;

      public static final int tvValue;

      public static final int unchecked = 2131362408;

      public static final int uniform = 2131362409;

      public static final int unknown = 2131362410;

      public static final int unlabeled = 2131362411;

      public static final int up = 2131362412;

      public static final int useLogo = 2131362413;

      public static final int vertical = 2131362414;

      /**
       * view and viewShadow take 2131362415 and 2131362416 from the static block. They sit between
       * vertical at 2131362414 and view_offset_helper at 2131362417, because a capital S sorts
       * ahead of an underscore.
       */
      public static final int view;

      public static final int viewShadow;

      public static final int view_offset_helper = 2131362417;

      public static final int visible = 2131362418;

      public static final int visible_removing_fragment_view_tag = 2131362419;

      public static final int waveTop = 2131362420;

      public static final int wide = 2131362421;

      public static final int withText = 2131362422;

      public static final int worm = 2131362423;

      public static final int wrap = 2131362424;

      /**
       * wrap_content holds the highest number, 2131362425. It lies 633 above ALT's 2131361792,
       * which matches the 634 fields declared here if the run climbs by one throughout. Appending
       * a later-sorting name would take 2131362426 without moving any existing value.
       */
      public static final int wrap_content = 2131362425;

      static {
            // The static block runs once, when the class initializes, and gives each blank final
            // its number. Java requires each blank final to be assigned exactly once here. Leaving
            // one out, or assigning one twice, stops compilation. The lines follow the declaration
            // order, so the numbers climb by one except where an inline field holds the skipped
            // value. Because these fields are read at run time, a number changed here reaches
            // other classes without compiling them again.
            activity_location_request_button = 2131361868;
            btAccept = 2131361906;
            btAddMember = 2131361907;
            btBack = 2131361908;
            btClose = 2131361909;
            btContinue = 2131361910;
            btCreate = 2131361912;
            btDecline = 2131361913;
            btDelete = 2131361914;
            btFacebookLogin = 2131361915;
            btGoogleLogin = 2131361916;
            btMore = 2131361917;
            btNegative = 2131361918;
            btPositive = 2131361919;
            // The block skips 2131361920 between btPositive and btSave, because btResetGdpr holds
            // that number inline.
            btSave = 2131361921;
            btSendInvite = 2131361922;
            btSettings = 2131361923;
            btViewType = 2131361924;
            // cbAgree's 2131361929 is the only number this block assigns between the bt group,
            // which ends at 2131361924, and the cl group, which starts at 2131361944.
            cbAgree = 2131361929;
            clBottomSheet = 2131361944;
            clButtons = 2131361945;
            clClick = 2131361946;
            clCurrentClick = 2131361948;
            clTop = 2131361952;
            // These seven lines form one unbroken run, 2131362015 to 2131362021, since no et name
            // is inline.
            etContactQuery = 2131362015;
            etDisplayName = 2131362016;
            etEndDate = 2131362017;
            etFlotillaName = 2131362018;
            etLocationQuery = 2131362019;
            etMessage = 2131362020;
            etStartDate = 2131362021;
            fabCompass = 2131362025;
            fabLocation = 2131362026;
            fabSearch = 2131362027;
            frDivider = 2131362040;
            frEndDateClick = 2131362041;
            frStartDateClick = 2131362042;
            // The iv assignments stop at 2131362081 and resume at 2131362083, leaving 2131362082
            // to the inline ivAddMember. They then jump from 2131362084 to 2131362088, past the
            // three inline values in between.
            ivAcceptedCurrentAvatar = 2131362079;
            ivAcceptedUpcomingAvatar = 2131362080;
            ivActionIcon = 2131362081;
            ivAvatar = 2131362083;
            ivBackground = 2131362084;
            ivPendingAvatar = 2131362088;
            ivProvider = 2131362089;
            ivStatIcon = 2131362090;
            ivWhiteGradient = 2131362091;
            lAddMember = 2131362094;
            lCurrentTripContent = 2131362095;
            lCurrentTripHeader = 2131362096;
            lHomeHeader = 2131362098;
            lLoading = 2131362099;
            lSelectedLocation = 2131362100;
            lSelectedMember = 2131362101;
            // mapView, menuBottom, motionLayout, nestedScroll and pageIndicator are single fields
            // whose numbers, 2131362116 to 2131362178 with gaps, each fill a one-number hole in
            // the inline run.
            mapView = 2131362116;
            menuBottom = 2131362119;
            motionLayout = 2131362129;
            nestedScroll = 2131362162;
            pageIndicator = 2131362178;
            // The rv assignments are the longest unbroken stretch in this block, ten numbers from
            // 2131362205 to 2131362214.
            rvBestStats = 2131362205;
            rvContactChips = 2131362206;
            rvContactSearch = 2131362207;
            rvList = 2131362208;
            rvLocationSearch = 2131362209;
            rvMembers = 2131362210;
            rvNotifications = 2131362211;
            rvScreens = 2131362212;
            rvSettings = 2131362213;
            rvTrips = 2131362214;
            spaceStatusBar = 2131362256;
            spaceStatusBarHome = 2131362257;
            srlNotifications = 2131362270;
            stat = 2131362275;
            statDistance = 2131362276;
            statDistanceAway = 2131362277;
            statSpeed = 2131362278;
            statTotalDistance = 2131362279;
            swIsOn = 2131362292;
            tilContactQuery = 2131362319;
            tilDisplayName = 2131362320;
            tilEndDate = 2131362321;
            tilFlotillaName = 2131362322;
            tilMessage = 2131362324;
            tilStartDate = 2131362325;
            // The tv assignments step over each inline tv value. They go from 2131362350 to
            // 2131362352, and from 2131362370 to 2131362373. Near the end of the run they step
            // over 2131362389, 2131362392, 2131362394, 2131362400 and 2131362402.
            tvAcceptedCurrentIsLeader = 2131362346;
            tvAcceptedCurrentName = 2131362347;
            tvAcceptedUpcomingIsLeader = 2131362348;
            tvAcceptedUpcomingName = 2131362349;
            tvActionName = 2131362350;
            tvBoatStatus = 2131362352;
            tvCoordinatesDMS = 2131362353;
            tvCoordinatesDMSDown = 2131362354;
            tvCoordinatesDMSUp = 2131362355;
            tvCurrentMembersCount = 2131362356;
            tvCurrentTripDate = 2131362357;
            tvCurrentTripName = 2131362358;
            tvDate = 2131362359;
            tvDescription = 2131362360;
            tvDescriptionOtherBoat = 2131362361;
            tvDisconnected = 2131362362;
            tvDisconnectedMember = 2131362363;
            tvEmail = 2131362364;
            tvErrorNoConnectivity = 2131362365;
            tvFlotillaName = 2131362366;
            tvFlotillaNoLongerActive = 2131362367;
            tvHeader = 2131362368;
            tvHeaderMember = 2131362369;
            tvInvitedOn = 2131362370;
            tvLastKnownLocationDMS = 2131362373;
            tvLocationCountry = 2131362374;
            tvLocationName = 2131362375;
            tvMemberSince = 2131362377;
            tvMembersCount = 2131362378;
            tvMetric = 2131362379;
            tvName = 2131362380;
            tvNoMembers = 2131362381;
            tvNoNotifications = 2131362382;
            tvNoSearches = 2131362383;
            tvNoTrips = 2131362384;
            tvOnLand = 2131362385;
            tvOverlaps = 2131362386;
            tvOverlapsError = 2131362387;
            tvPendingName = 2131362388;
            tvPoweredBy = 2131362390;
            tvPoweredByLastKnown = 2131362391;
            tvPrivacyPolicyLink = 2131362393;
            tvResponse = 2131362395;
            tvSpannableLinks = 2131362396;
            tvStatName = 2131362397;
            tvSubtitle = 2131362398;
            tvSubtitleTripDate = 2131362399;
            tvTermsConditionsLink = 2131362401;
            tvTitle = 2131362403;
            tvTitleTripName = 2131362404;
            tvTripDates = 2131362405;
            tvTripName = 2131362406;
            tvValue = 2131362407;
            // These two lines are the last assignments. Once the block finishes, each blank final
            // holds its number, and no other line in the class writes to any field.
            view = 2131362415;
            viewShadow = 2131362416;
      }

}
