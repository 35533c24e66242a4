/*
 * Binds the children of the activity_menu layout to public, non-null fields: text views, image
 * views, linear layouts, a drawer, a list, a Lottie animation view and a circular image. inflate
 * builds the tree from R.layout.activity_menu and passes the root to bind, which looks up each id
 * in a fixed order. At the first absent id it stops and throws a NullPointerException naming that
 * id. The root fills two fields, rootView and rootLayout, so getRoot and rootLayout return the
 * same object. The private constructor sets every field once, and a returned binding has none
 * null.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root passed to bind must be a RelativeLayout, and this is enforced by casts, not by an id
 * lookup. The binding only stores references; nothing in this class sets text, images, adapters or
 * listeners on any view.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById casts its result to the declared type at the assignment in bind. If the layout
   * gives this id a view of another class, bind throws a ClassCastException there rather than the
   * missing-view error, and the same holds for every typed field below.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final MyTextView cryptoText;

  @NonNull
  public final MyTextView dashboardText;

  @NonNull
  public final MyTextView debitCardText;

  /**
   * The root must be a RelativeLayout and this field is a DrawerLayout, so the view found for it
   * is a descendant of the root, never the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final MyTextView headingText;

  @NonNull
  public final MyTextView healthText;

  @NonNull
  public final HorizontalScrollView hzview;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgCrypto;

  @NonNull
  public final ImageView imgDashboard;

  @NonNull
  public final ImageView imgDebitCard;

  @NonNull
  public final ImageView imgGoldenLeft;

  @NonNull
  public final ImageView imgHealth;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLiveChat;

  @NonNull
  public final ImageView imgMarketPlace;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMobileWallet;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgWireless;

  @NonNull
  public final ImageView imgWireless1;

  @NonNull
  public final LinearLayout layout2ndph;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutCrypto;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final LinearLayout layoutDebitCard;

  @NonNull
  public final LinearLayout layoutHealth;

  @NonNull
  public final LinearLayout layoutLeftarrow;

  @NonNull
  public final LinearLayout layoutMarketplace;

  @NonNull
  public final LinearLayout layoutMobileWallet;

  @NonNull
  public final LinearLayout layoutMusic;

  @NonNull
  public final LinearLayout layoutRightarrow;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LinearLayout layoutVideoSearch;

  @NonNull
  public final LinearLayout layoutWireless;

  /**
   * Only the reference is kept; any adapter or item handling for this list has to be set up by the
   * code that holds the binding.
   */
  @NonNull
  public final ListView listSlidermenu;

  @NonNull
  public final MyTextView mobileWalletText;

  @NonNull
  public final MyTextView musicText;

  /**
   * Not looked up by id; bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rvAnimation;

  /**
   * Comes from the de.hdodenhof circleimageview library, and the layout must declare exactly that
   * class (or a subclass) for this id.
   */
  @NonNull
  public final CircleImageView showProfile;

  @NonNull
  public final MyTextView text2ndph;

  @NonNull
  public final MyTextView textAccount;

  @NonNull
  public final MyTextView txtMarketPlace;

  /**
   * Declared as a plain View, so any view class carrying the id view satisfies the lookup, and no
   * cast can fail for this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MyTextView wirelessText;

  /**
   * Private, so bind is the only caller. Many parameters share the ImageView, LinearLayout or
   * MyTextView types, so two swapped arguments would compile and silently bind the wrong views.
   * Their order must match the call at the end of bind exactly.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bottomlayout,
      @NonNull MyTextView cryptoText, @NonNull MyTextView dashboardText,
      @NonNull MyTextView debitCardText, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout frameContainer, @NonNull MyTextView headingText,
      @NonNull MyTextView healthText, @NonNull HorizontalScrollView hzview,
      @NonNull ImageView imgAccount, @NonNull ImageView imgChat, @NonNull ImageView imgCrypto,
      @NonNull ImageView imgDashboard, @NonNull ImageView imgDebitCard,
      @NonNull ImageView imgGoldenLeft, @NonNull ImageView imgHealth, @NonNull ImageView imgHome,
      @NonNull ImageView imgLiveChat, @NonNull ImageView imgMarketPlace, @NonNull ImageView imgMenu,
      @NonNull ImageView imgMobileWallet, @NonNull ImageView imgMusic,
      @NonNull ImageView imgSettings, @NonNull ImageView imgWireless,
      @NonNull ImageView imgWireless1, @NonNull LinearLayout layout2ndph,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout layoutBottomBar,
      @NonNull LinearLayout layoutCrypto, @NonNull LinearLayout layoutDashboard,
      @NonNull LinearLayout layoutDebitCard, @NonNull LinearLayout layoutHealth,
      @NonNull LinearLayout layoutLeftarrow, @NonNull LinearLayout layoutMarketplace,
      @NonNull LinearLayout layoutMobileWallet, @NonNull LinearLayout layoutMusic,
      @NonNull LinearLayout layoutRightarrow, @NonNull ConstraintLayout layoutTopBar,
      @NonNull LinearLayout layoutVideoSearch, @NonNull LinearLayout layoutWireless,
      @NonNull ListView listSlidermenu, @NonNull MyTextView mobileWalletText,
      @NonNull MyTextView musicText, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rvAnimation, @NonNull CircleImageView showProfile,
      @NonNull MyTextView text2ndph, @NonNull MyTextView textAccount,
      @NonNull MyTextView txtMarketPlace, @NonNull View view, @NonNull MyTextView wirelessText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomlayout = bottomlayout;
    this.cryptoText = cryptoText;
    this.dashboardText = dashboardText;
    this.debitCardText = debitCardText;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.headingText = headingText;
    this.healthText = healthText;
    this.hzview = hzview;
    this.imgAccount = imgAccount;
    this.imgChat = imgChat;
    this.imgCrypto = imgCrypto;
    this.imgDashboard = imgDashboard;
    this.imgDebitCard = imgDebitCard;
    this.imgGoldenLeft = imgGoldenLeft;
    this.imgHealth = imgHealth;
    this.imgHome = imgHome;
    this.imgLiveChat = imgLiveChat;
    this.imgMarketPlace = imgMarketPlace;
    this.imgMenu = imgMenu;
    this.imgMobileWallet = imgMobileWallet;
    this.imgMusic = imgMusic;
    this.imgSettings = imgSettings;
    this.imgWireless = imgWireless;
    this.imgWireless1 = imgWireless1;
    this.layout2ndph = layout2ndph;
    this.layoutAccount = layoutAccount;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCrypto = layoutCrypto;
    this.layoutDashboard = layoutDashboard;
    this.layoutDebitCard = layoutDebitCard;
    this.layoutHealth = layoutHealth;
    this.layoutLeftarrow = layoutLeftarrow;
    this.layoutMarketplace = layoutMarketplace;
    this.layoutMobileWallet = layoutMobileWallet;
    this.layoutMusic = layoutMusic;
    this.layoutRightarrow = layoutRightarrow;
    this.layoutTopBar = layoutTopBar;
    this.layoutVideoSearch = layoutVideoSearch;
    this.layoutWireless = layoutWireless;
    this.listSlidermenu = listSlidermenu;
    this.mobileWalletText = mobileWalletText;
    this.musicText = musicText;
    this.rootLayout = rootLayout;
    this.rvAnimation = rvAnimation;
    this.showProfile = showProfile;
    this.text2ndph = text2ndph;
    this.textAccount = textAccount;
    this.txtMarketPlace = txtMarketPlace;
    this.view = view;
    this.wirelessText = wirelessText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout held in rootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while the attach itself is done below. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // The attach happens before bind runs. If a required view is then missing, the root is
      // already a child of parent when the exception leaves this method.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first failure ends them. For example, with both
      // img_account and list_slidermenu absent, the error names img_account, because it is looked
      // up earlier.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = rootView.findViewById(id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.crypto_text;
      MyTextView cryptoText = rootView.findViewById(id);
      if (cryptoText == null) {
        break missingId;
      }

      id = R.id.dashboardText;
      MyTextView dashboardText = rootView.findViewById(id);
      if (dashboardText == null) {
        break missingId;
      }

      id = R.id.debit_card_text;
      MyTextView debitCardText = rootView.findViewById(id);
      if (debitCardText == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // A failed lookup here leaves id at R.id.drawer_layout, and that id is what the error below
      // reports.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.heading_text;
      MyTextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.health_text;
      MyTextView healthText = rootView.findViewById(id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.hzview;
      HorizontalScrollView hzview = rootView.findViewById(id);
      if (hzview == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = rootView.findViewById(id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_crypto;
      ImageView imgCrypto = rootView.findViewById(id);
      if (imgCrypto == null) {
        break missingId;
      }

      id = R.id.img_dashboard;
      ImageView imgDashboard = rootView.findViewById(id);
      if (imgDashboard == null) {
        break missingId;
      }

      id = R.id.img_debit_card;
      ImageView imgDebitCard = rootView.findViewById(id);
      if (imgDebitCard == null) {
        break missingId;
      }

      id = R.id.img_golden_left;
      ImageView imgGoldenLeft = rootView.findViewById(id);
      if (imgGoldenLeft == null) {
        break missingId;
      }

      id = R.id.img_health;
      ImageView imgHealth = rootView.findViewById(id);
      if (imgHealth == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLiveChat;
      ImageView imgLiveChat = rootView.findViewById(id);
      if (imgLiveChat == null) {
        break missingId;
      }

      id = R.id.img_marketPlace;
      ImageView imgMarketPlace = rootView.findViewById(id);
      if (imgMarketPlace == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_mobile_wallet;
      ImageView imgMobileWallet = rootView.findViewById(id);
      if (imgMobileWallet == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = rootView.findViewById(id);
      if (imgMusic == null) {
        break missingId;
      }

      // Each id is checked on its own, so one present image view does not cover another that is
      // missing; img_settings, img_wireless and img_wireless1 must each be found.
      id = R.id.imgSettings;
      ImageView imgSettings = rootView.findViewById(id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_wireless;
      ImageView imgWireless = rootView.findViewById(id);
      if (imgWireless == null) {
        break missingId;
      }

      id = R.id.img_wireless1;
      ImageView imgWireless1 = rootView.findViewById(id);
      if (imgWireless1 == null) {
        break missingId;
      }

      id = R.id.layout_2ndph;
      LinearLayout layout2ndph = rootView.findViewById(id);
      if (layout2ndph == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_crypto;
      LinearLayout layoutCrypto = rootView.findViewById(id);
      if (layoutCrypto == null) {
        break missingId;
      }

      id = R.id.layout_dashboard;
      LinearLayout layoutDashboard = rootView.findViewById(id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layout_debit_card;
      LinearLayout layoutDebitCard = rootView.findViewById(id);
      if (layoutDebitCard == null) {
        break missingId;
      }

      id = R.id.layout_health;
      LinearLayout layoutHealth = rootView.findViewById(id);
      if (layoutHealth == null) {
        break missingId;
      }

      id = R.id.layout_leftarrow;
      LinearLayout layoutLeftarrow = rootView.findViewById(id);
      if (layoutLeftarrow == null) {
        break missingId;
      }

      id = R.id.layout_marketplace;
      LinearLayout layoutMarketplace = rootView.findViewById(id);
      if (layoutMarketplace == null) {
        break missingId;
      }

      id = R.id.layout_mobile_wallet;
      LinearLayout layoutMobileWallet = rootView.findViewById(id);
      if (layoutMobileWallet == null) {
        break missingId;
      }

      id = R.id.layout_music;
      LinearLayout layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_rightarrow;
      LinearLayout layoutRightarrow = rootView.findViewById(id);
      if (layoutRightarrow == null) {
        break missingId;
      }

      // The only ConstraintLayout among the fields. If the layout declares this id with a
      // different container class, bind fails with a ClassCastException at this assignment.
      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_videoSearch;
      LinearLayout layoutVideoSearch = rootView.findViewById(id);
      if (layoutVideoSearch == null) {
        break missingId;
      }

      id = R.id.layout_wireless;
      LinearLayout layoutWireless = rootView.findViewById(id);
      if (layoutWireless == null) {
        break missingId;
      }

      id = R.id.list_slidermenu;
      ListView listSlidermenu = rootView.findViewById(id);
      if (listSlidermenu == null) {
        break missingId;
      }

      id = R.id.mobile_wallet_text;
      MyTextView mobileWalletText = rootView.findViewById(id);
      if (mobileWalletText == null) {
        break missingId;
      }

      id = R.id.music_text;
      MyTextView musicText = rootView.findViewById(id);
      if (musicText == null) {
        break missingId;
      }

      // Not a lookup, so id keeps R.id.music_text and a failure here is never reported as a
      // missing view. The cast sits in the middle of the sequence. A root that is not a
      // RelativeLayout passes the earlier lookups and throws a ClassCastException at this line,
      // even if a later id is also missing. For example, a LinearLayout root with every view
      // present fails here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_animation;
      RelativeLayout rvAnimation = rootView.findViewById(id);
      if (rvAnimation == null) {
        break missingId;
      }

      id = R.id.showProfile;
      CircleImageView showProfile = rootView.findViewById(id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.text_2ndph;
      MyTextView text2ndph = rootView.findViewById(id);
      if (text2ndph == null) {
        break missingId;
      }

      id = R.id.text_account;
      MyTextView textAccount = rootView.findViewById(id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.txt_marketPlace;
      MyTextView txtMarketPlace = rootView.findViewById(id);
      if (txtMarketPlace == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class satisfies this lookup, so only a null result ends it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wireless_text;
      MyTextView wirelessText = rootView.findViewById(id);
      if (wirelessText == null) {
        break missingId;
      }

      // This repeats the cast of the root, which cannot fail at this point because the same cast
      // already succeeded for rootLayout.
      return new ActivityMenuBinding((RelativeLayout) rootView, animationView, bottomlayout,
          cryptoText, dashboardText, debitCardText, drawerLayout, frameContainer, headingText,
          healthText, hzview, imgAccount, imgChat, imgCrypto, imgDashboard, imgDebitCard,
          imgGoldenLeft, imgHealth, imgHome, imgLiveChat, imgMarketPlace, imgMenu, imgMobileWallet,
          imgMusic, imgSettings, imgWireless, imgWireless1, layout2ndph, layoutAccount,
          layoutBottomBar, layoutCrypto, layoutDashboard, layoutDebitCard, layoutHealth,
          layoutLeftarrow, layoutMarketplace, layoutMobileWallet, layoutMusic, layoutRightarrow,
          layoutTopBar, layoutVideoSearch, layoutWireless, listSlidermenu, mobileWalletText,
          musicText, rootLayout, rvAnimation, showProfile, text2ndph, textAccount, txtMarketPlace,
          view, wirelessText);
    }
    // id holds the lookup that failed. For example, a missing R.id.hzview yields "Missing required
    // view with ID: com.brimevik:id/hzview", the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never see a partly filled binding,
    // whether they called bind directly or through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
