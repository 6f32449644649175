/*
 * Turns a layout resource id and its inflated root view into the generated data-binding object for
 * that layout, and names one more mapper for the data-binding runtime to consult. getDataBinder
 * converts the resource id into a dense internal id from 1 to 422 through the static
 * layoutIdLookup table, rejects a root view without a tag, and then picks one of nine factory
 * methods by (internalId - 1) / 50. Each factory compares the view's tag with the exact string
 * "layout/<name>_0" for that layout, throws IllegalArgumentException on a mismatch, and otherwise
 * constructs the binding class paired with that id, returning null for ids it does not list. The
 * table values and the factory case labels must agree, because an id that is present in one and
 * absent from the other produces null or a binding for a different layout. The remaining overrides
 * answer tag lookups, multi-view roots and BR id names with 0, null or an exception, never with a
 * binding.
 */
package com.evnemex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActiveLineItemBinding;
import app.databinding.ActiveOrderBinding;
import app.databinding.ActiveTabBinding;
import app.databinding.CountBadgeBinding;
import app.databinding.AddCardDialogBindingImpl;
import app.databinding.AddItemCardBinding;
import app.databinding.AddonItemBinding;
import app.databinding.AddonItemBinding2;
import app.databinding.AddonsBinding;
import app.databinding.AddressDetailsBinding;
import app.databinding.ProfilePasswordBinding;
import app.databinding.AddressItemBinding;
import app.databinding.AddressListBinding;
import app.databinding.AddressListBinding2;
import app.databinding.AmenitiesRowBindingImpl;
import app.databinding.AmenityImageBinding;
import app.databinding.AmountBindingImpl;
import app.databinding.AmountItemBinding;
import app.databinding.AppliedDiscountBinding;
import app.databinding.AutoSuggestionBinding;
import app.databinding.BannerBinding;
import app.databinding.BannerCardsBinding;
import app.databinding.BannerFaqBindingImpl;
import app.databinding.BannerShimmerBinding;
import app.databinding.BarcodeBinding;
import app.databinding.BaristaCardBindingImpl;
import app.databinding.BaristaCardBindingImpl2;
import app.databinding.BaristaLoginBinding;
import app.databinding.BaristaMessageBinding;
import app.databinding.BaristaRecommendsBinding;
import app.databinding.BaristaViewBinding;
import app.databinding.BenefitsBindingImpl;
import app.databinding.BlogCardBinding;
import app.databinding.BlogDetailBinding;
import app.databinding.BlogFilterBinding;
import app.databinding.BlogItemBinding2;
import app.databinding.BlogListBinding;
import app.databinding.BlogListBinding3;
import app.databinding.BlogSearchBinding;
import app.databinding.BlogImagePagerBinding;
import app.databinding.CancelContinueBinding;
import app.databinding.CancelOrderBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardDetailBinding;
import app.databinding.CardDetailsBinding;
import app.databinding.CardOptionsBinding;
import app.databinding.CardPairBinding;
import app.databinding.CartBinding;
import app.databinding.CartConfirmationPopupBindingImpl;
import app.databinding.CartDiscountBinding;
import app.databinding.CartFragmentBindingImpl;
import app.databinding.CartItemBinding;
import app.databinding.CartItemDetailBinding;
import app.databinding.CartSummaryBinding;
import app.databinding.CategorySearchBinding;
import app.databinding.FragmentSendOtpBinding;
import app.databinding.CheckItemBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CircularProgressLayoutBindingImpl;
import app.databinding.CityLocationBinding;
import app.databinding.CommonErrorLayoutBindingImpl;
import app.databinding.CommonSnackbarBindingImpl;
import app.databinding.CondimentsBinding;
import app.databinding.ConfirmationPopupBindingImpl;
import app.databinding.ConnectPromptBinding;
import app.databinding.ContainerLayoutBinding;
import app.databinding.CrossSellBinding3;
import app.databinding.DeleteAccountBinding;
import app.databinding.DeviceLockBindingImpl;
import app.databinding.DialogPageBinding;
import app.databinding.IconDialogBinding2;
import app.databinding.DigitInputFieldsTwoBindingImpl;
import app.databinding.DigitalCardSearchBinding;
import app.databinding.DralanixBinding;
import app.databinding.DralanixItemBinding;
import app.databinding.DrinkSizeBinding;
import app.databinding.EnterLoginDetailsBinding;
import app.databinding.ErrorLocationBinding;
import app.databinding.ErrorMessageBinding2;
import app.databinding.ErrorPinBinding;
import app.databinding.ErrorStateBindingImpl;
import app.databinding.EventCardBinding;
import app.databinding.EventCardBinding2;
import app.databinding.EventDetailBinding;
import app.databinding.EventDetailBinding2;
import app.databinding.EventDetailBinding3;
import app.databinding.EventDetailBinding4;
import app.databinding.EventDetailsBinding2;
import app.databinding.EventDetailsBinding3;
import app.databinding.EventImagePagerBinding;
import app.databinding.EventItemBinding;
import app.databinding.EventRecyclerBinding;
import app.databinding.EventTypeBinding;
import app.databinding.EventVideoBinding;
import app.databinding.EventVideoBinding2;
import app.databinding.EventItemBinding2;
import app.databinding.EventsTabBinding;
import app.databinding.FaqBinding;
import app.databinding.FaqBinding2;
import app.databinding.FaqItemBinding2;
import app.databinding.FaqSectionBinding;
import app.databinding.FavouritesBinding;
import app.databinding.FavouritesListBinding;
import app.databinding.FeedbackFormBinding2;
import app.databinding.FeedbackFragmentBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterBinding2;
import app.databinding.FilterBinding3;
import app.databinding.FilterListBinding;
import app.databinding.FindStoreBinding;
import app.databinding.FormFieldsBinding2;
import app.databinding.FragmentAddPhysicalCardBindingImpl;
import app.databinding.BannerDetailBinding;
import app.databinding.FragmentBlogRecentBindingImpl;
import app.databinding.ProfilePhotoBinding;
import app.databinding.FragmentDashboardBinding;
import app.databinding.FragmentDigitalCardBinding;
import app.databinding.FragmentEventListShimmerBinding;
import app.databinding.SearchEventsBinding;
import app.databinding.FragmentFavouriteProductListShimmerBindingImpl;
import app.databinding.FragmentGiftCardBinding;
import app.databinding.FragmentGiftMerchandiseBindingImpl;
import app.databinding.FragmentGiftSearchBindingImpl;
import app.databinding.GiftSearchBinding;
import app.databinding.FragmentGlobalSearchBinding;
import app.databinding.FragmentLoyaltyRewardsGuestBindingImpl;
import app.databinding.FragmentOrderBindingImpl;
import app.databinding.FragmentPastTransactionsBinding;
import app.databinding.FragmentPaymentFlowBindingImpl;
import app.databinding.FragmentRecentOrderBindingImpl;
import app.databinding.FragmentRemoveCardBindingImpl;
import app.databinding.FragmentSearchBindingImpl;
import app.databinding.FragmentSetAutoReloadBindingImpl;
import app.databinding.FragmentStoreBinding;
import app.databinding.FragmentTermsListBindingImpl;
import app.databinding.FragmentTransferBalanceBindingImpl;
import app.databinding.FragmentWhatsAppCreateAccountBindingImpl;
import app.databinding.FragmentWifiConnectedDialogBindingImpl;
import app.databinding.GiftCardDeliveryBinding;
import app.databinding.GiftCardListBinding;
import app.databinding.GiftSearchBinding;
import app.databinding.GoldTierBindingImpl;
import app.databinding.HandpickedCurationsBinding;
import app.databinding.HeaderBinding2;
import app.databinding.HeaderBinding3;
import app.databinding.HeaderViewPagerBinding;
import app.databinding.HelpCenterBinding;
import app.databinding.HelpCenterBinding2;
import app.databinding.HomeContentBindingImpl;
import app.databinding.HomeLearnAboutCoffeeLayoutBindingImpl;
import app.databinding.HomeYourFavouritesShimmerBindingImpl;
import app.databinding.IncludedBaristaBinding;
import app.databinding.InfoDialogBindingImpl;
import app.databinding.IngredientBinding;
import app.databinding.InputTextSuccessLayoutBindingImpl;
import app.databinding.ItemAddressListShimmerBindingImpl;
import app.databinding.ItemBaristaRecommendDashboardBindingImpl;
import app.databinding.LearnAboutCoffeeBinding;
import app.databinding.ItemCardAmountSuggestionBindingImpl;
import app.databinding.ItemCondimentsListRowBindingImpl;
import app.databinding.ItemDrinkSizeLayoutBindingImpl;
import app.databinding.ItemFeaturedRowBindingImpl;
import app.databinding.ItemGiftMerchantCardBindingImpl;
import app.databinding.ItemHomeYourFavouritesBindingImpl;
import app.databinding.ItemMenuFilterBindingImpl;
import app.databinding.ItemMenuSubCatFilterBindingImpl;
import app.databinding.ItemNearStoreBindingImpl;
import app.databinding.ItemNewsForYouBindingImpl;
import app.databinding.ItemOfferProductItemBindingImpl;
import app.databinding.ItemOrderPhotosBindingImpl;
import app.databinding.ItemOrderProductBindingImpl;
import app.databinding.ItemOrderStatusBinding;
import app.databinding.ItemOtherCardBindingImpl;
import app.databinding.ItemOurBaristaRecommendsBindingImpl;
import app.databinding.ItemPagerPopularBlogBindingImpl;
import app.databinding.ItemPagerUpcomingEventsBindingImpl;
import app.databinding.ItemProductListFilterBindingImpl;
import app.databinding.ItemProductMenuBindingImpl;
import app.databinding.ItemProductMenuShimmerBindingImpl;
import app.databinding.ItemRecentActivityHeaderBindingImpl;
import app.databinding.ItemRewardGuestInfoPagerBindingImpl;
import app.databinding.ItemRewardsBenefitsBindingImpl;
import app.databinding.ItemRewardsFaqBindingImpl;
import app.databinding.ItemShimmerNewsListBindingImpl;
import app.databinding.ItemTabBindingImpl;
import app.databinding.ItemTextBinding;
import app.databinding.ItemTierDetailsCollectStarBindingImpl;
import app.databinding.ItemTierTableHeaderBindingImpl;
import app.databinding.ItemViewSearchGiftCardBindingImpl;
import app.databinding.ItemViewSearchWholeBeanCoffeeBindingImpl;
import app.databinding.ItemViewSearchWholeBeanCoffeesBindingImpl;
import app.databinding.LayoutCondimentsListContainerBindingImpl;
import app.databinding.LayoutCustomizationsProductContainerBindingImpl;
import app.databinding.LayoutDeliveryAddChangeAddressBindingImpl;
import app.databinding.LayoutDigitalCardDetailBindingImpl;
import app.databinding.LayoutDigitalCardDetailBottomViewBindingImpl;
import app.databinding.LayoutFromDetailBindingImpl;
import app.databinding.LayoutGiftCardAmountBindingImpl;
import app.databinding.GiftFormBinding2;
import app.databinding.LayoutGiftCardSenderDetailBindingImpl;
import app.databinding.LayoutHelpCenterRecentOrderBindingImpl;
import app.databinding.LayoutHelpCenterStolenCardBindingImpl;
import app.databinding.LayoutRecentOrderBarDashboardBindingImpl;
import app.databinding.LearnAboutCoffeeBinding2;
import app.databinding.LoadCardBinding;
import app.databinding.LoadCardFragmentBinding;
import app.databinding.LoadCardPagerBinding;
import app.databinding.LocationCardBinding;
import app.databinding.LocationHeaderBinding;
import app.databinding.LocationPickerBinding;
import app.databinding.LoginBinding6;
import app.databinding.ShimmerRewardGuestBindingImpl;
import app.databinding.LoginPinBinding;
import app.databinding.LottieAnimationBindingImpl;
import app.databinding.MenuStickyNoteItemBindingImpl;
import app.databinding.NearbyStoresBinding;
import app.databinding.NearbyStoresBottomSheetBindingImpl;
import app.databinding.NewsBindingImpl;
import app.databinding.NewsItemBinding;
import app.databinding.NewsListBinding;
import app.databinding.NewsListBinding2;
import app.databinding.NewsSectionBinding;
import app.databinding.NewsShimmerBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationHeaderBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationListBinding;
import app.databinding.NotificationPrefsBinding;
import app.databinding.OfferApplyBinding;
import app.databinding.OfferItemBinding;
import app.databinding.OfferListBinding2;
import app.databinding.OfferSummaryBinding;
import app.databinding.CitySelectBinding;
import app.databinding.OptionItemBinding;
import app.databinding.OptionPriceBinding;
import app.databinding.OrderBriefBinding;
import app.databinding.OrderDetailBinding2;
import app.databinding.OrderDetailBinding3;
import app.databinding.OrderDetailsBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderRepeatBinding;
import app.databinding.OrderRowBinding;
import app.databinding.OrderPaymentBinding;
import app.databinding.OrderSearchBinding;
import app.databinding.OrderSearchBindingImpl;
import app.databinding.OrderingFormBinding;
import app.databinding.OrdersBinding;
import app.databinding.OtherCardListBinding;
import app.databinding.OtherCardSheetBinding;
import app.databinding.OtherSimilarEventsBinding;
import app.databinding.OtpBinding;
import app.databinding.OtpVerificationBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.PagerIndicatorBinding2;
import app.databinding.PagerTitleBinding;
import app.databinding.PastTransactionsBinding;
import app.databinding.PaymentAmountBinding;
import app.databinding.PaymentBinding5;
import app.databinding.PaymentCardBinding;
import app.databinding.PaymentCardBinding2;
import app.databinding.PaymentFragmentBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.PaymentProcessingBinding;
import app.databinding.PaymentSelectionBinding;
import app.databinding.PersonRegisterBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.PhoneInputBindingImpl;
import app.databinding.PickOptionBinding;
import app.databinding.PlaceItemBinding;
import app.databinding.PlaceOrderBinding;
import app.databinding.PlainLayoutBinding;
import app.databinding.TicketDialogBinding;
import app.databinding.PopularBlogBinding;
import app.databinding.PopupDialogBinding;
import app.databinding.PopupImageBinding;
import app.databinding.PopupRedeemRewardBindingImpl;
import app.databinding.PopupRemoveCardBindingImpl;
import app.databinding.PopupRemoveCartItemBindingImpl;
import app.databinding.PopupSetPinSuccessBindingImpl;
import app.databinding.ProductAddBinding;
import app.databinding.ProductCardBinding6;
import app.databinding.ProductCardBinding7;
import app.databinding.AddItemBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.ProductDetailCardBinding;
import app.databinding.ProductImageBinding;
import app.databinding.ProductImageBinding2;
import app.databinding.ProductItemBinding;
import app.databinding.ProductItemBinding3;
import app.databinding.ProductItemBinding4;
import app.databinding.ProductItemBindingImpl;
import app.databinding.ProductListBinding;
import app.databinding.ProductMenuBinding;
import app.databinding.ProductMenuBinding2;
import app.databinding.ProductMenuBinding3;
import app.databinding.ProductMenuShimmerBinding;
import app.databinding.ProductReviewBinding;
import app.databinding.ProductSubtitleBindingImpl;
import app.databinding.ProfileBinding5;
import app.databinding.ProfileEditBinding3;
import app.databinding.ProfileImageBinding;
import app.databinding.ProfileNameBinding;
import app.databinding.ProfileSearchBinding;
import app.databinding.ProfileSettingsBinding2;
import app.databinding.QrScannerBinding;
import app.databinding.QuickLoginSetupBinding;
import app.databinding.QuickReviewNameBinding;
import app.databinding.RatingShimmerBinding;
import app.databinding.ReachUsCardBindingImpl;
import app.databinding.ReasonItemBindingImpl;
import app.databinding.RecentActivityBindingImpl;
import app.databinding.RecentSearchBinding;
import app.databinding.RecommendBinding;
import app.databinding.ReferCancelBindingImpl;
import app.databinding.ReferFriendBindingImpl;
import app.databinding.ReferralBindingImpl;
import app.databinding.ReferralCodeBinding2;
import app.databinding.RefundDetailBinding;
import app.databinding.RefundDetailsBinding;
import app.databinding.RefundItemBinding;
import app.databinding.RegisterEventListBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.RewardCardBinding;
import app.databinding.RewardCardBinding2;
import app.databinding.RewardDetailBinding;
import app.databinding.RewardListBinding;
import app.databinding.RewardPointsBinding;
import app.databinding.RewardsBinding;
import app.databinding.RewardsBinding3;
import app.databinding.RewardsBinding4;
import app.databinding.RewardsScreenBinding;
import app.databinding.RewardsShimmerBinding;
import app.databinding.RewardsTierBinding;
import app.databinding.RewardsTipBindingImpl;
import app.databinding.RewardsViewBinding;
import app.databinding.RowPastTransctionBindingImpl;
import app.databinding.RowRecentOrderBindingImpl;
import app.databinding.SavedBlogsBinding;
import app.databinding.SavedCardBinding;
import app.databinding.CardItemBinding3;
import app.databinding.SearchBarBinding3;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchBinding3;
import app.databinding.SearchCardBinding;
import app.databinding.SearchCategoryBinding;
import app.databinding.SearchCategoryBinding2;
import app.databinding.SearchCategoryBinding3;
import app.databinding.SearchResultsBinding2;
import app.databinding.SearchScreenBinding;
import app.databinding.SearchStoreBinding;
import app.databinding.SecondRewardBinding;
import app.databinding.SelectAddressItemBinding;
import app.databinding.SelectCityBinding;
import app.databinding.SelectOptionBinding;
import app.databinding.SendGiftBinding;
import app.databinding.SeparatorItemBinding;
import app.databinding.SetPinBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.ShapeableGalleryBinding;
import app.databinding.ShimmerAddItemBinding2;
import app.databinding.ShimmerCartBindingImpl;
import app.databinding.ShimmerListBinding;
import app.databinding.ShimmerMerchandiseSelectCityBindingImpl;
import app.databinding.ShimmerNotificationBinding;
import app.databinding.ShimmerOrderBinding;
import app.databinding.ShimmerRewardsHowItWorksBindingImpl;
import app.databinding.ShimmerSelectCityItemLayoutBindingImpl;
import app.databinding.SingleButtonConfirmationDialogBindingImpl;
import app.databinding.StoreDetailBinding2;
import app.databinding.StoreDetailsBinding;
import app.databinding.StoreHomeBinding;
import app.databinding.StoreHoursBinding;
import app.databinding.StoreImageBinding;
import app.databinding.StoreInfoBindingImpl;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBinding2;
import app.databinding.StoreItemBindingImpl;
import app.databinding.StoreItemBindingImpl2;
import app.databinding.StoreItemsShimmerBinding;
import app.databinding.StoreListBinding;
import app.databinding.StorePhotoBinding;
import app.databinding.StoreSearchBinding2;
import app.databinding.StoreTimingsBinding;
import app.databinding.SubFilterBinding;
import app.databinding.SuccessViewBinding;
import app.databinding.SwitchSettingsBinding;
import app.databinding.TagsBinding;
import app.databinding.TermsBinding;
import app.databinding.TermsOfUseScreenBindingImpl;
import app.databinding.TermsPrivacyBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TextTitleBinding;
import app.databinding.TextTitleBinding2;
import app.databinding.TierBenefitBinding;
import app.databinding.TierBenefitsBinding;
import app.databinding.TierDetailBinding;
import app.databinding.TierDetailsBinding2;
import app.databinding.TierInfoBinding;
import app.databinding.TitleDividerBinding;
import app.databinding.TitleDividerBinding2;
import app.databinding.TitleOnlyBinding;
import app.databinding.TitlePagerBinding;
import app.databinding.TrackOrderBinding3;
import app.databinding.TrackOrderDetailBinding;
import app.databinding.TrackOrderDetailBinding2;
import app.databinding.TvTypeBinding;
import app.databinding.UpcomingEventBindingImpl;
import app.databinding.UpcomingEventsBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.UpdateDialogBinding2;
import app.databinding.UtensilsBindingImpl;
import app.databinding.UtensilsSelectionBinding;
import app.databinding.VerificationCodeBindingImpl;
import app.databinding.VideoCardBinding3;

/**
 * Holds no per-instance state: the lookup table is static and every method works only from its
 * arguments and that table, so any instance answers exactly like any other, and creating a fresh
 * one, as collectDependencies does for its dependency, costs nothing beyond the object itself.
 * Layouts that are absent from the table are left to other mappers, because getDataBinder returns
 * null for them instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used by the binding factories below.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(421);

    static {
        // Runs once during class initialization, before any getDataBinder call can read the table.
        // Each value must match a case label in exactly one factory, and the value alone decides
        // which factory runs: account_options_item maps to 1, (1 - 1) / 50 = 0, so
        // createBindingsFor1To50 handles it, and its case 1 accepts only the tag
        // "layout/account_options_item_0".
        layoutIdLookup.put(R.layout.account_options_item, 1);
        // put on a key that is already present replaces its value, so if two lines in this block
        // used the same R.layout constant, the later line would win and the earlier internal id
        // could never be reached from a layout id. Each line here names a different layout
        // constant, so each adds one entry.
        layoutIdLookup.put(R.layout.activity_home, 2);
        // Values rise in steps of one with no gaps from 1 to 422, so each block of 50 in the
        // factory methods is fully used except the last, which holds 401 to 422; a new layout
        // takes the next free number and needs a matching case in the factory its quotient
        // selects.
        layoutIdLookup.put(R.layout.add_button_cross_sell_include, 3);
        layoutIdLookup.put(R.layout.add_button_include, 4);
        layoutIdLookup.put(R.layout.address_searchbar, 5);
        layoutIdLookup.put(R.layout.amenities_row, 6);
        layoutIdLookup.put(R.layout.app_update_confirmation_dialog, 7);
        layoutIdLookup.put(R.layout.banner_buy_today, 8);
        layoutIdLookup.put(R.layout.banner_detail_shimmer, 9);
        layoutIdLookup.put(R.layout.banner_faq, 10);
        layoutIdLookup.put(R.layout.blog_view_pager_layout, 11);
        layoutIdLookup.put(R.layout.buy_item_shimmer, 12);
        layoutIdLookup.put(R.layout.cancel_reason_item, 13);
        layoutIdLookup.put(R.layout.cart_add_note_layout, 14);
        layoutIdLookup.put(R.layout.cart_confirmation_popup, 15);
        layoutIdLookup.put(R.layout.cart_items_layout, 16);
        layoutIdLookup.put(R.layout.change_email_id_screen, 17);
        layoutIdLookup.put(R.layout.change_mobile_number_screen, 18);
        layoutIdLookup.put(R.layout.circular_progress_layout, 19);
        layoutIdLookup.put(R.layout.cisco_wifi_connect, 20);
        layoutIdLookup.put(R.layout.cohort_banner_shimmer, 21);
        layoutIdLookup.put(R.layout.cold_login_screen_content, 22);
        layoutIdLookup.put(R.layout.common_error_layout, 23);
        layoutIdLookup.put(R.layout.common_snackbar, 24);
        layoutIdLookup.put(R.layout.confirmation_popup, 25);
        layoutIdLookup.put(R.layout.current_gps_button, 26);
        layoutIdLookup.put(R.layout.dashboard_video_layout, 27);
        layoutIdLookup.put(R.layout.dialog_card_not_delete_info, 28);
        layoutIdLookup.put(R.layout.dialog_success_confirmation, 29);
        layoutIdLookup.put(R.layout.digit_input_fields_one, 30);
        layoutIdLookup.put(R.layout.digit_input_fields_two, 31);
        layoutIdLookup.put(R.layout.dine_in_dralanix_layout, 32);
        layoutIdLookup.put(R.layout.double_button_confirmation_dialog, 33);
        layoutIdLookup.put(R.layout.e_card_motion_toolbar, 34);
        layoutIdLookup.put(R.layout.email_id_pin_verification_screen, 35);
        layoutIdLookup.put(R.layout.error_pin_layout, 36);
        layoutIdLookup.put(R.layout.event_cancellation_dialog, 37);
        layoutIdLookup.put(R.layout.event_cancellation_reason_layout, 38);
        layoutIdLookup.put(R.layout.event_concluded_message, 39);
        layoutIdLookup.put(R.layout.event_tracking_layout, 40);
        layoutIdLookup.put(R.layout.events_global_item, 41);
        layoutIdLookup.put(R.layout.fragment_account_screen, 42);
        layoutIdLookup.put(R.layout.fragment_add_card_option, 43);
        layoutIdLookup.put(R.layout.fragment_add_new_address, 44);
        layoutIdLookup.put(R.layout.fragment_add_physical_card, 45);
        layoutIdLookup.put(R.layout.fragment_banner_details, 46);
        layoutIdLookup.put(R.layout.fragment_blog_details, 47);
        layoutIdLookup.put(R.layout.fragment_blog_popular, 48);
        layoutIdLookup.put(R.layout.fragment_blog_recent, 49);
        // 50 is the last internal id of block 0, since (50 - 1) / 50 = 0; fragment_blog_saved
        // therefore goes to createBindingsFor1To50, whose case 50 builds BlogListBinding3.
        layoutIdLookup.put(R.layout.fragment_blog_saved, 50);
        // 51 starts block 1: (51 - 1) / 50 = 1 sends fragment_blog_search to
        // createBindingsFor51To100. Moving a layout across this boundary means moving its case
        // into the other factory as well, because each factory's default returns null for ids it
        // does not list.
        layoutIdLookup.put(R.layout.fragment_blog_search, 51);
        layoutIdLookup.put(R.layout.fragment_buy_digital_card, 52);
        layoutIdLookup.put(R.layout.fragment_change_password, 53);
        layoutIdLookup.put(R.layout.fragment_change_profile, 54);
        layoutIdLookup.put(R.layout.fragment_coffee_blog, 55);
        layoutIdLookup.put(R.layout.fragment_continue_as_guest, 56);
        layoutIdLookup.put(R.layout.fragment_create_account, 57);
        layoutIdLookup.put(R.layout.fragment_delete_account, 58);
        layoutIdLookup.put(R.layout.fragment_digital_card_details, 59);
        layoutIdLookup.put(R.layout.fragment_digital_card_search, 60);
        layoutIdLookup.put(R.layout.fragment_ecard_confirmation, 61);
        layoutIdLookup.put(R.layout.fragment_edit_address, 62);
        layoutIdLookup.put(R.layout.fragment_event_cart, 63);
        layoutIdLookup.put(R.layout.fragment_event_detail_shimmer, 64);
        layoutIdLookup.put(R.layout.fragment_event_details, 65);
        layoutIdLookup.put(R.layout.fragment_event_in_progress_shimmer, 66);
        layoutIdLookup.put(R.layout.fragment_event_search, 67);
        layoutIdLookup.put(R.layout.fragment_favourite_product_list_shimmer, 68);
        layoutIdLookup.put(R.layout.fragment_find_store, 69);
        layoutIdLookup.put(R.layout.fragment_four_digit_setup_fragment, 70);
        layoutIdLookup.put(R.layout.fragment_gift, 71);
        layoutIdLookup.put(R.layout.fragment_gift_merchandise, 72);
        layoutIdLookup.put(R.layout.fragment_gift_search, 73);
        layoutIdLookup.put(R.layout.fragment_help_center, 74);
        // fragment_home gets 75; getDataBinder computes (75 - 1) / 50 = 1 and calls
        // createBindingsFor51To100, whose case 75 checks for "layout/fragment_home_0" and returns
        // FragmentDashboardBinding.
        layoutIdLookup.put(R.layout.fragment_home, 75);
        layoutIdLookup.put(R.layout.fragment_load_card, 76);
        layoutIdLookup.put(R.layout.fragment_load_card_auto, 77);
        layoutIdLookup.put(R.layout.fragment_load_card_manual, 78);
        layoutIdLookup.put(R.layout.fragment_manage_card, 79);
        layoutIdLookup.put(R.layout.fragment_menu, 80);
        layoutIdLookup.put(R.layout.fragment_menu_customization, 81);
        layoutIdLookup.put(R.layout.fragment_menu_filter, 82);
        layoutIdLookup.put(R.layout.fragment_menu_repeat_order_layout, 83);
        layoutIdLookup.put(R.layout.fragment_menu_search_layout, 84);
        layoutIdLookup.put(R.layout.fragment_menu_shimmer, 85);
        layoutIdLookup.put(R.layout.fragment_merchandise_select_city, 86);
        layoutIdLookup.put(R.layout.fragment_merchandise_select_store, 87);
        layoutIdLookup.put(R.layout.fragment_my_address, 88);
        layoutIdLookup.put(R.layout.fragment_my_events, 89);
        layoutIdLookup.put(R.layout.fragment_new_load_card, 90);
        layoutIdLookup.put(R.layout.fragment_news_list, 91);
        layoutIdLookup.put(R.layout.fragment_notification_list, 92);
        // The tag checked for this layout in case 93 repeats the resource name character for
        // character, so this key and that literal have to keep the same spelling; renaming the
        // layout file changes both the R.layout constant here and the string the factory must
        // compare against.
        layoutIdLookup.put(R.layout.fragment_o_t_p_varification, 93);
        layoutIdLookup.put(R.layout.fragment_offer_list, 94);
        layoutIdLookup.put(R.layout.fragment_order, 95);
        layoutIdLookup.put(R.layout.fragment_order_detail, 96);
        layoutIdLookup.put(R.layout.fragment_other_card_list, 97);
        layoutIdLookup.put(R.layout.fragment_past_transaction, 98);
        layoutIdLookup.put(R.layout.fragment_past_transaction_list, 99);
        // 100 still belongs to block 1 because subtracting one first moves each boundary onto a
        // multiple of 50: (100 - 1) / 50 = 1, not 2. Without the minus one, 100 would be sent to
        // createBindingsFor101To150 and fall into its default, returning null.
        layoutIdLookup.put(R.layout.fragment_pay, 100);
        // (101 - 1) / 50 = 2, the first id handled by createBindingsFor101To150.
        layoutIdLookup.put(R.layout.fragment_pay_at_store, 101);
        layoutIdLookup.put(R.layout.fragment_pay_with, 102);
        layoutIdLookup.put(R.layout.fragment_payment_flow, 103);
        layoutIdLookup.put(R.layout.fragment_personal_details, 104);
        layoutIdLookup.put(R.layout.fragment_personal_information, 105);
        layoutIdLookup.put(R.layout.fragment_product_list_shimmer, 106);
        layoutIdLookup.put(R.layout.fragment_profile_settings, 107);
        layoutIdLookup.put(R.layout.fragment_rate_your_exp, 108);
        layoutIdLookup.put(R.layout.fragment_recent_activity, 109);
        layoutIdLookup.put(R.layout.fragment_recent_order, 110);
        layoutIdLookup.put(R.layout.fragment_register_event_list_shimmer, 111);
        layoutIdLookup.put(R.layout.fragment_registered, 112);
        layoutIdLookup.put(R.layout.fragment_reject_order_details, 113);
        layoutIdLookup.put(R.layout.fragment_reload_auto_card, 114);
        layoutIdLookup.put(R.layout.fragment_reload_card, 115);
        layoutIdLookup.put(R.layout.fragment_reload_manual_card, 116);
        layoutIdLookup.put(R.layout.fragment_reload_trans_balance, 117);
        layoutIdLookup.put(R.layout.fragment_remove_card, 118);
        layoutIdLookup.put(R.layout.fragment_remove_card_confirmation, 119);
        layoutIdLookup.put(R.layout.fragment_reset_password_o_t_p_varification, 120);
        layoutIdLookup.put(R.layout.fragment_reward_in_person, 121);
        layoutIdLookup.put(R.layout.fragment_reward_order_detail, 122);
        layoutIdLookup.put(R.layout.fragment_rewards_list, 123);
        layoutIdLookup.put(R.layout.fragment_saved_articles, 124);
        layoutIdLookup.put(R.layout.fragment_scan_card, 125);
        layoutIdLookup.put(R.layout.fragment_search, 126);
        layoutIdLookup.put(R.layout.fragment_search_store, 127);
        layoutIdLookup.put(R.layout.fragment_set_auto_reload, 128);
        layoutIdLookup.put(R.layout.fragment_splash, 129);
        layoutIdLookup.put(R.layout.fragment_startbucks_rewards, 130);
        layoutIdLookup.put(R.layout.fragment_startbucks_rewards_guest, 131);
        layoutIdLookup.put(R.layout.fragment_startbucks_tier_details, 132);
        layoutIdLookup.put(R.layout.fragment_store_detail, 133);
        layoutIdLookup.put(R.layout.fragment_store_filter, 134);
        layoutIdLookup.put(R.layout.fragment_terms_list, 135);
        layoutIdLookup.put(R.layout.fragment_track_my_order, 136);
        layoutIdLookup.put(R.layout.fragment_transfer_balance, 137);
        layoutIdLookup.put(R.layout.fragment_upcoming, 138);
        layoutIdLookup.put(R.layout.fragment_upcoming_event_details, 139);
        layoutIdLookup.put(R.layout.fragment_upcoming_event_shimmer, 140);
        layoutIdLookup.put(R.layout.fragment_used_rewards, 141);
        layoutIdLookup.put(R.layout.fragment_view_cart, 142);
        layoutIdLookup.put(R.layout.fragment_whats_app_create_account, 143);
        layoutIdLookup.put(R.layout.fragment_wifi_connected_dialog, 144);
        layoutIdLookup.put(R.layout.fragment_write_us_help_center, 145);
        layoutIdLookup.put(R.layout.get_help_fragment, 146);
        layoutIdLookup.put(R.layout.global_searchbar, 147);
        layoutIdLookup.put(R.layout.home_handpicked_curations_layout, 148);
        layoutIdLookup.put(R.layout.home_latest_offerings_layout, 149);
        // (150 - 1) / 50 = 2, so home_learn_about_coffee_layout is the last layout in the 101 to
        // 150 factory.
        layoutIdLookup.put(R.layout.home_learn_about_coffee_layout, 150);
        // (151 - 1) / 50 = 3 starts createBindingsFor151To200.
        layoutIdLookup.put(R.layout.home_news_for_you_layout, 151);
        layoutIdLookup.put(R.layout.home_news_shimmer, 152);
        layoutIdLookup.put(R.layout.home_our_barista_recommends_layout, 153);
        layoutIdLookup.put(R.layout.home_our_barista_shimmer, 154);
        layoutIdLookup.put(R.layout.home_your_favourites_layout, 155);
        layoutIdLookup.put(R.layout.home_your_favourites_shimmer, 156);
        layoutIdLookup.put(R.layout.image_popup_dialog, 157);
        layoutIdLookup.put(R.layout.in_app_update, 158);
        layoutIdLookup.put(R.layout.input_text_error_layout, 159);
        layoutIdLookup.put(R.layout.input_text_success_layout, 160);
        layoutIdLookup.put(R.layout.item_addon_list_layout, 161);
        layoutIdLookup.put(R.layout.item_addon_list_row, 162);
        layoutIdLookup.put(R.layout.item_address_list_shimmer, 163);
        layoutIdLookup.put(R.layout.item_amount, 164);
        layoutIdLookup.put(R.layout.item_barista_card, 165);
        layoutIdLookup.put(R.layout.item_barista_recommend_dashboard, 166);
        layoutIdLookup.put(R.layout.item_blog, 167);
        layoutIdLookup.put(R.layout.item_blog_category_title, 168);
        layoutIdLookup.put(R.layout.item_card, 169);
        layoutIdLookup.put(R.layout.item_card_amount_suggestion, 170);
        layoutIdLookup.put(R.layout.item_cart_pickup_detail, 171);
        layoutIdLookup.put(R.layout.item_cart_products, 172);
        layoutIdLookup.put(R.layout.item_coffee_blog, 173);
        layoutIdLookup.put(R.layout.item_common_tab, 174);
        layoutIdLookup.put(R.layout.item_condiments_list_layout, 175);
        layoutIdLookup.put(R.layout.item_condiments_list_row, 176);
        layoutIdLookup.put(R.layout.item_condiments_utensils_layout, 177);
        layoutIdLookup.put(R.layout.item_condiments_utensils_row, 178);
        layoutIdLookup.put(R.layout.item_cross_sell_product, 179);
        layoutIdLookup.put(R.layout.item_delivery_address, 180);
        layoutIdLookup.put(R.layout.item_delivery_option, 181);
        layoutIdLookup.put(R.layout.item_drink_size_layout, 182);
        layoutIdLookup.put(R.layout.item_drink_size_with_price_row, 183);
        layoutIdLookup.put(R.layout.item_event_category_title, 184);
        layoutIdLookup.put(R.layout.item_event_shimmer, 185);
        layoutIdLookup.put(R.layout.item_faq, 186);
        layoutIdLookup.put(R.layout.item_faq_inner, 187);
        layoutIdLookup.put(R.layout.item_feature_event_tags_list, 188);
        layoutIdLookup.put(R.layout.item_featured_row, 189);
        layoutIdLookup.put(R.layout.item_gift_banner, 190);
        layoutIdLookup.put(R.layout.item_gift_merchant_card, 191);
        layoutIdLookup.put(R.layout.item_home_handpicked_curations, 192);
        layoutIdLookup.put(R.layout.item_home_latest_offerings, 193);
        layoutIdLookup.put(R.layout.item_home_promotional_banner, 194);
        layoutIdLookup.put(R.layout.item_home_your_favourites, 195);
        layoutIdLookup.put(R.layout.item_main_category_title, 196);
        layoutIdLookup.put(R.layout.item_menu_favourites_list, 197);
        layoutIdLookup.put(R.layout.item_menu_filter, 198);
        layoutIdLookup.put(R.layout.item_menu_promotional_banner, 199);
        // 200 closes block 3: (200 - 1) / 50 = 3 keeps item_menu_recent_search_row in
        // createBindingsFor151To200.
        layoutIdLookup.put(R.layout.item_menu_recent_search_row, 200);
        // (201 - 1) / 50 = 4, the first id of createBindingsFor201To250.
        layoutIdLookup.put(R.layout.item_menu_search_cross_sell_row, 201);
        layoutIdLookup.put(R.layout.item_menu_sub_cat_filter, 202);
        layoutIdLookup.put(R.layout.item_msr_card_title, 203);
        layoutIdLookup.put(R.layout.item_msr_detail_card, 204);
        layoutIdLookup.put(R.layout.item_multi_offer, 205);
        layoutIdLookup.put(R.layout.item_my_address, 206);
        layoutIdLookup.put(R.layout.item_my_address_shimmer, 207);
        layoutIdLookup.put(R.layout.item_near_store, 208);
        layoutIdLookup.put(R.layout.item_nearby_store, 209);
        layoutIdLookup.put(R.layout.item_nearby_store_load_more, 210);
        layoutIdLookup.put(R.layout.item_nearby_store_shimmer, 211);
        layoutIdLookup.put(R.layout.item_news_for_you, 212);
        layoutIdLookup.put(R.layout.item_news_list, 213);
        layoutIdLookup.put(R.layout.item_notification, 214);
        layoutIdLookup.put(R.layout.item_notification_header, 215);
        layoutIdLookup.put(R.layout.item_notification_section, 216);
        layoutIdLookup.put(R.layout.item_offer_cart_bill, 217);
        layoutIdLookup.put(R.layout.item_offer_product_item, 218);
        layoutIdLookup.put(R.layout.item_order, 219);
        layoutIdLookup.put(R.layout.item_order_list, 220);
        layoutIdLookup.put(R.layout.item_order_photos, 221);
        layoutIdLookup.put(R.layout.item_order_product, 222);
        layoutIdLookup.put(R.layout.item_order_product_img, 223);
        layoutIdLookup.put(R.layout.item_order_reward, 224);
        layoutIdLookup.put(R.layout.item_other_card, 225);
        layoutIdLookup.put(R.layout.item_other_cards, 226);
        layoutIdLookup.put(R.layout.item_other_customization_layout, 227);
        layoutIdLookup.put(R.layout.item_other_option_customizations_row, 228);
        layoutIdLookup.put(R.layout.item_our_barista_recommends, 229);
        layoutIdLookup.put(R.layout.item_pager_blog_details, 230);
        layoutIdLookup.put(R.layout.item_pager_popular_blog, 231);
        layoutIdLookup.put(R.layout.item_pager_promotional_details, 232);
        layoutIdLookup.put(R.layout.item_pager_upcoming_event_details, 233);
        layoutIdLookup.put(R.layout.item_pager_upcoming_events, 234);
        layoutIdLookup.put(R.layout.item_pay_amount, 235);
        layoutIdLookup.put(R.layout.item_paywith_other_card, 236);
        layoutIdLookup.put(R.layout.item_place_name, 237);
        layoutIdLookup.put(R.layout.item_product_collapsed_view, 238);
        layoutIdLookup.put(R.layout.item_product_detail_image, 239);
        layoutIdLookup.put(R.layout.item_product_expanded_view, 240);
        layoutIdLookup.put(R.layout.item_product_ingredients, 241);
        layoutIdLookup.put(R.layout.item_product_list_filter, 242);
        layoutIdLookup.put(R.layout.item_product_menu, 243);
        layoutIdLookup.put(R.layout.item_product_menu_shimmer, 244);
        layoutIdLookup.put(R.layout.item_product_menu_subtitle, 245);
        layoutIdLookup.put(R.layout.item_products_list, 246);
        layoutIdLookup.put(R.layout.item_quick_review, 247);
        layoutIdLookup.put(R.layout.item_recent_activity_header, 248);
        layoutIdLookup.put(R.layout.item_recent_order, 249);
        // (250 - 1) / 50 = 4 keeps item_refund_details in block 4.
        layoutIdLookup.put(R.layout.item_refund_details, 250);
        // 251 opens block 5 and createBindingsFor251To300.
        layoutIdLookup.put(R.layout.item_registered_event, 251);
        layoutIdLookup.put(R.layout.item_registered_past_event, 252);
        layoutIdLookup.put(R.layout.item_reward_guest_info_pager, 253);
        layoutIdLookup.put(R.layout.item_rewards_benefits, 254);
        layoutIdLookup.put(R.layout.item_rewards_faq, 255);
        layoutIdLookup.put(R.layout.item_rewards_filter, 256);
        layoutIdLookup.put(R.layout.item_rewards_how_it_works, 257);
        layoutIdLookup.put(R.layout.item_rewards_recent_activity, 258);
        layoutIdLookup.put(R.layout.item_rewards_reward, 259);
        layoutIdLookup.put(R.layout.item_saved_event, 260);
        layoutIdLookup.put(R.layout.item_search_auto_suggestion_name, 261);
        layoutIdLookup.put(R.layout.item_search_store_load_more, 262);
        layoutIdLookup.put(R.layout.item_shimmer_news_list, 263);
        layoutIdLookup.put(R.layout.item_shimmer_order_item_detail, 264);
        layoutIdLookup.put(R.layout.item_simple_spinner_dropdown, 265);
        layoutIdLookup.put(R.layout.item_starbuck_card, 266);
        layoutIdLookup.put(R.layout.item_store_amenities, 267);
        layoutIdLookup.put(R.layout.item_store_details_layout, 268);
        layoutIdLookup.put(R.layout.item_store_filter, 269);
        layoutIdLookup.put(R.layout.item_store_photos, 270);
        layoutIdLookup.put(R.layout.item_store_sub_filter, 271);
        layoutIdLookup.put(R.layout.item_sub_category_title, 272);
        layoutIdLookup.put(R.layout.item_tab, 273);
        layoutIdLookup.put(R.layout.item_tier_details_collect_star, 274);
        layoutIdLookup.put(R.layout.item_tier_table_header, 275);
        layoutIdLookup.put(R.layout.item_tier_table_row, 276);
        layoutIdLookup.put(R.layout.item_upcoming_event_list, 277);
        layoutIdLookup.put(R.layout.item_upcoming_event_tags_list, 278);
        layoutIdLookup.put(R.layout.item_view_other_similar_events, 279);
        layoutIdLookup.put(R.layout.item_view_other_similar_events_shimmer, 280);
        layoutIdLookup.put(R.layout.item_view_recent_search, 281);
        layoutIdLookup.put(R.layout.item_view_search_coffee_blog, 282);
        layoutIdLookup.put(R.layout.item_view_search_coffee_blogs, 283);
        layoutIdLookup.put(R.layout.item_view_search_gift_card, 284);
        layoutIdLookup.put(R.layout.item_view_search_gift_cards, 285);
        layoutIdLookup.put(R.layout.item_view_search_message, 286);
        layoutIdLookup.put(R.layout.item_view_search_products, 287);
        layoutIdLookup.put(R.layout.item_view_search_whole_bean_coffee, 288);
        layoutIdLookup.put(R.layout.item_view_search_whole_bean_coffees, 289);
        layoutIdLookup.put(R.layout.item_view_terms, 290);
        layoutIdLookup.put(R.layout.item_view_top_suggestion_events, 291);
        layoutIdLookup.put(R.layout.item_view_you_might_enjoy, 292);
        layoutIdLookup.put(R.layout.item_working_hours, 293);
        layoutIdLookup.put(R.layout.item_you_might_enjoy_row, 294);
        layoutIdLookup.put(R.layout.layout_addons_list_container, 295);
        layoutIdLookup.put(R.layout.layout_collaps_digital_card, 296);
        layoutIdLookup.put(R.layout.layout_collaps_popular_card, 297);
        layoutIdLookup.put(R.layout.layout_condiments_list_container, 298);
        layoutIdLookup.put(R.layout.layout_customizations_product_container, 299);
        // (300 - 1) / 50 = 5; layout_delivery_add_change_address is the last case of
        // createBindingsFor251To300.
        layoutIdLookup.put(R.layout.layout_delivery_add_change_address, 300);
        // (301 - 1) / 50 = 6 routes this layout and the next 49 to createBindingsFor301To350.
        layoutIdLookup.put(R.layout.layout_details_image_card, 301);
        layoutIdLookup.put(R.layout.layout_digital_card_detail, 302);
        layoutIdLookup.put(R.layout.layout_digital_card_detail_bottom_view, 303);
        layoutIdLookup.put(R.layout.layout_event_feedback, 304);
        layoutIdLookup.put(R.layout.layout_from_detail, 305);
        layoutIdLookup.put(R.layout.layout_gc_current_item_detail, 306);
        layoutIdLookup.put(R.layout.layout_gift_card_amount, 307);
        layoutIdLookup.put(R.layout.layout_gift_card_recipient_detail, 308);
        layoutIdLookup.put(R.layout.layout_gift_card_sender_detail, 309);
        layoutIdLookup.put(R.layout.layout_help_center_guest_mobile, 310);
        layoutIdLookup.put(R.layout.layout_help_center_recent_order, 311);
        layoutIdLookup.put(R.layout.layout_help_center_stolen_card, 312);
        layoutIdLookup.put(R.layout.layout_load_transfer_balance, 313);
        layoutIdLookup.put(R.layout.layout_no_address, 314);
        layoutIdLookup.put(R.layout.layout_no_order, 315);
        layoutIdLookup.put(R.layout.layout_order_feedback, 316);
        layoutIdLookup.put(R.layout.layout_pay_and_place, 317);
        layoutIdLookup.put(R.layout.layout_promotion_detail_image_card, 318);
        layoutIdLookup.put(R.layout.layout_rate_order_dashboard, 319);
        layoutIdLookup.put(R.layout.layout_recent_order_bar_dashboard, 320);
        layoutIdLookup.put(R.layout.layout_reload_bottom_view, 321);
        layoutIdLookup.put(R.layout.layout_search_blog, 322);
        layoutIdLookup.put(R.layout.layout_search_digital_card, 323);
        layoutIdLookup.put(R.layout.layout_search_events, 324);
        layoutIdLookup.put(R.layout.layout_search_gift_merchandise, 325);
        layoutIdLookup.put(R.layout.learn_about_coffee_shimmer, 326);
        layoutIdLookup.put(R.layout.location_marker_tool_tip, 327);
        layoutIdLookup.put(R.layout.location_permission_dialog, 328);
        layoutIdLookup.put(R.layout.marker_tool_tip, 329);
        layoutIdLookup.put(R.layout.menu_sticky_note_item, 330);
        layoutIdLookup.put(R.layout.msr_shimmer_layout, 331);
        layoutIdLookup.put(R.layout.nearby_store_image_item, 332);
        layoutIdLookup.put(R.layout.nearby_store_item, 333);
        layoutIdLookup.put(R.layout.nearby_stores_bottom_sheet, 334);
        layoutIdLookup.put(R.layout.offers_snackbar, 335);
        layoutIdLookup.put(R.layout.opt_contact_delivery, 336);
        layoutIdLookup.put(R.layout.other_address_details, 337);
        layoutIdLookup.put(R.layout.other_payments_modes_profile_layout, 338);
        layoutIdLookup.put(R.layout.pay_barista_view, 339);
        layoutIdLookup.put(R.layout.payment_pending_dialog_layout, 340);
        layoutIdLookup.put(R.layout.personal_detail_refer_screen, 341);
        layoutIdLookup.put(R.layout.personal_information_pin_screen, 342);
        layoutIdLookup.put(R.layout.pop_up_congratulations_events, 343);
        layoutIdLookup.put(R.layout.popup_redeem_reward, 344);
        layoutIdLookup.put(R.layout.popup_remove_card, 345);
        layoutIdLookup.put(R.layout.popup_remove_cart_item, 346);
        layoutIdLookup.put(R.layout.popup_set_pin_success, 347);
        layoutIdLookup.put(R.layout.popup_stolen_card_request_success, 348);
        layoutIdLookup.put(R.layout.product_menu_motion_toolbar, 349);
        // 350 closes block 6, since (350 - 1) / 50 = 6.
        layoutIdLookup.put(R.layout.profile_picture_template_item, 350);
        // (351 - 1) / 50 = 7, the first id of createBindingsFor351To400.
        layoutIdLookup.put(R.layout.profile_settings_account, 351);
        layoutIdLookup.put(R.layout.profile_settings_app_permission, 352);
        layoutIdLookup.put(R.layout.profile_settings_legal, 353);
        layoutIdLookup.put(R.layout.profile_settings_preference_terms, 354);
        layoutIdLookup.put(R.layout.profile_settings_security_privacy, 355);
        layoutIdLookup.put(R.layout.promotional_banners_layout, 356);
        layoutIdLookup.put(R.layout.promotional_terms_conditions_item_layout, 357);
        layoutIdLookup.put(R.layout.reach_to_us_layout, 358);
        layoutIdLookup.put(R.layout.refer_friend_layout, 359);
        layoutIdLookup.put(R.layout.reload_snackbar, 360);
        layoutIdLookup.put(R.layout.reset_password_fragment, 361);
        layoutIdLookup.put(R.layout.reward_screen_top_view, 362);
        layoutIdLookup.put(R.layout.rewards_barista_message_layout, 363);
        layoutIdLookup.put(R.layout.rewards_benefits, 364);
        layoutIdLookup.put(R.layout.rewards_faq, 365);
        layoutIdLookup.put(R.layout.rewards_how_it_works, 366);
        layoutIdLookup.put(R.layout.rewards_membership_status, 367);
        layoutIdLookup.put(R.layout.rewards_recent_activity, 368);
        layoutIdLookup.put(R.layout.rewards_recent_activity_sheet, 369);
        layoutIdLookup.put(R.layout.rewards_recent_rewards, 370);
        layoutIdLookup.put(R.layout.rewards_refer_friend, 371);
        layoutIdLookup.put(R.layout.rewards_tip, 372);
        layoutIdLookup.put(R.layout.row_past_transction, 373);
        layoutIdLookup.put(R.layout.row_recent_order, 374);
        layoutIdLookup.put(R.layout.row_transction, 375);
        layoutIdLookup.put(R.layout.saved_card_shimmer_layout, 376);
        layoutIdLookup.put(R.layout.search_store_shimmer_layout, 377);
        layoutIdLookup.put(R.layout.searchbar, 378);
        layoutIdLookup.put(R.layout.select_city_item_layout, 379);
        layoutIdLookup.put(R.layout.select_store_item_layout, 380);
        // The order of lines in this block does not affect lookup: SparseIntArray keeps its keys
        // sorted by itself, so only the value 381 matters, and it has to agree with case 381 in
        // createBindingsFor351To400.
        layoutIdLookup.put(R.layout.dralanix_item, 381);
        layoutIdLookup.put(R.layout.set_pin_fragment, 382);
        layoutIdLookup.put(R.layout.shimmer_cart, 383);
        layoutIdLookup.put(R.layout.shimmer_ecard_confirmation, 384);
        layoutIdLookup.put(R.layout.shimmer_global_search_result_list, 385);
        layoutIdLookup.put(R.layout.shimmer_item_notification, 386);
        layoutIdLookup.put(R.layout.shimmer_merchandise_select_city, 387);
        layoutIdLookup.put(R.layout.shimmer_news_list, 388);
        layoutIdLookup.put(R.layout.shimmer_notification, 389);
        layoutIdLookup.put(R.layout.shimmer_offer_item, 390);
        layoutIdLookup.put(R.layout.shimmer_offer_list, 391);
        layoutIdLookup.put(R.layout.shimmer_order_item, 392);
        layoutIdLookup.put(R.layout.shimmer_reward_guest, 393);
        layoutIdLookup.put(R.layout.shimmer_reward_register_user, 394);
        layoutIdLookup.put(R.layout.shimmer_rewards_benefits, 395);
        layoutIdLookup.put(R.layout.shimmer_rewards_faq, 396);
        layoutIdLookup.put(R.layout.shimmer_rewards_how_it_works, 397);
        layoutIdLookup.put(R.layout.shimmer_rewards_membership_status, 398);
        layoutIdLookup.put(R.layout.shimmer_rewards_recent_rewards, 399);
        // (400 - 1) / 50 = 7, so shimmer_rewards_refer_friend is the last id in
        // createBindingsFor351To400.
        layoutIdLookup.put(R.layout.shimmer_rewards_refer_friend, 400);
        // (401 - 1) / 50 = 8 selects the last factory, which takes every id from 401 upward that
        // the table assigns.
        layoutIdLookup.put(R.layout.shimmer_select_city_item_layout, 401);
        layoutIdLookup.put(R.layout.shimmer_tier_detail, 402);
        layoutIdLookup.put(R.layout.shimmer_track_my_order, 403);
        layoutIdLookup.put(R.layout.single_button_confirmation_dialog, 404);
        layoutIdLookup.put(R.layout.starbucks_app_version, 405);
        layoutIdLookup.put(R.layout.store_error_layout, 406);
        layoutIdLookup.put(R.layout.store_nearby_layout, 407);
        layoutIdLookup.put(R.layout.store_timing_layout, 408);
        layoutIdLookup.put(R.layout.subscription_redeem_screen, 409);
        layoutIdLookup.put(R.layout.success_message_layout, 410);
        layoutIdLookup.put(R.layout.terms_of_use_screen, 411);
        layoutIdLookup.put(R.layout.tier_details_gold_benefits, 412);
        layoutIdLookup.put(R.layout.tier_details_green_benefits, 413);
        layoutIdLookup.put(R.layout.tier_details_sheet, 414);
        layoutIdLookup.put(R.layout.track_delivery_person_details, 415);
        layoutIdLookup.put(R.layout.upcoming_event_layout_shimmer, 416);
        layoutIdLookup.put(R.layout.upcoming_online_event_layout, 417);
        layoutIdLookup.put(R.layout.view_cart_snackbar, 418);
        layoutIdLookup.put(R.layout.warm_login_screen, 419);
        layoutIdLookup.put(R.layout.welcome_screen, 420);
        // 421 is the last value in the table's main run; (421 - 1) / 50 = 8 sends
        // working_hours_layout to createBindingsFor401To421, case 421.
        layoutIdLookup.put(R.layout.working_hours_layout, 421);
        // 422 is the highest internal id. (422 - 1) / 50 = 8, so it is handled in
        // createBindingsFor401To421, case 422, even though the method's name ends at 421. That
        // factory can take ids up to 450; 451 would compute block 9, for which getDataBinder's
        // switch has no case, and the call would return null.
        layoutIdLookup.put(R.layout.layout_product_expanded_card, 422);
    }

    /**
     * Handles internal ids 1 to 50, the quotient-0 block of getDataBinder. It receives the
     * internal id, not the R.layout id, and relies on getDataBinder having already rejected a null
     * tag. Every case follows the same two steps: compare the tag with one fixed string and throw
     * on a mismatch, then construct one binding class from the component and the root view. Ids
     * outside this range reach default and give null, which getDataBinder returns unchanged to its
     * caller.
     */
    private final ViewDataBinding createBindingsFor1To50(DataBindingComponent component, View view, int internalId, Object tag) {
        // The case labels must be the same numbers the static block assigns. A layout whose table
        // value has no case in the block its quotient selects gets null instead of an exception,
        // so such a disagreement shows up only as a binding that is never created.
        switch (internalId) {
            case 1:
                // The literal sits on the left so equals runs on a constant string; the tag is a
                // plain Object, and equals returns true only when it is a String with exactly
                // these characters. The "layout/" prefix, the layout file name and the "_0" suffix
                // must all match.
                if (!"layout/account_options_item_0".equals(tag)) {
                    // The message embeds the received tag through string concatenation, so a view
                    // from another layout is easy to identify: passing the account_options_item
                    // layout id together with a view inflated from activity_home gives "Received:
                    // layout/activity_home_0".
                    throw new IllegalArgumentException("The tag for account_options_item is invalid. Received: " + tag);
                }
                // Binding class names in this mapper are not derived from layout names; the
                // pairing exists only in these return statements, so renaming or replacing a
                // binding class means editing the case that constructs it.
                return new OptionItemBinding(component, view);
            case 2:
                // Each tag literal follows one pattern: "layout/" plus the layout file name plus
                // "_0". For internal id 2 that is "layout/activity_home_0"; any other string,
                // including one that differs only in letter case, fails equals and throws.
                if (!"layout/activity_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                // component is passed through untouched; no method in this mapper reads it, so
                // whatever the caller supplied, including null, reaches the binding constructor as
                // is.
                return new HomeContentBindingImpl(component, view);
            case 3:
                if (!"layout/add_button_cross_sell_include_0".equals(tag)) {
                    // The long message is split over two source lines only for width; the string
                    // built is the same shape as the one-line messages in the other cases.
                    throw new IllegalArgumentException("The tag for add_button_cross_sell_include is invalid. Received: "
                            + tag);
                }
                // Cases 3 and 4 are two layouts with two different binding classes,
                // CountBadgeBinding and ProductAddBinding. Their tags differ only by the
                // "_cross_sell" part, and the exact equals comparison is what keeps them from
                // being confused.
                return new CountBadgeBinding(component, view);
            case 4:
                if (!"layout/add_button_include_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for add_button_include is invalid. Received: " + tag);
                }
                return new ProductAddBinding(component, view);
            case 5:
                if (!"layout/address_searchbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for address_searchbar is invalid. Received: " + tag);
                }
                // address_searchbar pairs with ProfileSearchBinding, another case where the class
                // name says nothing about the layout; when tracing which layout a binding serves,
                // search for its construction here rather than relying on the class name.
                return new ProfileSearchBinding(component, view);
            case 6:
                if (!"layout/amenities_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for amenities_row is invalid. Received: " + tag);
                }
                return new AmenitiesRowBindingImpl(component, view);
            case 7:
                if (!"layout/app_update_confirmation_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for app_update_confirmation_dialog is invalid. Received: "
                            + tag);
                }
                // Every case in all nine factories constructs its binding with just (component,
                // view); none passes the tag or the layout id on, so the tag comparison is the
                // only check made on the view before construction.
                return new UpdateDialogBinding(component, view);
            case 8:
                if (!"layout/banner_buy_today_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for banner_buy_today is invalid. Received: " + tag);
                }
                return new TitlePagerBinding(component, view);
            case 9:
                if (!"layout/banner_detail_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for banner_detail_shimmer is invalid. Received: " + tag);
                }
                return new BannerShimmerBinding(component, view);
            case 10:
                if (!"layout/banner_faq_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for banner_faq is invalid. Received: " + tag);
                }
                return new BannerFaqBindingImpl(component, view);
            case 11:
                if (!"layout/blog_view_pager_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for blog_view_pager_layout is invalid. Received: " + tag);
                }
                return new BlogImagePagerBinding(component, view);
            case 12:
                if (!"layout/buy_item_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for buy_item_shimmer is invalid. Received: " + tag);
                }
                // Trace for buy_item_shimmer: table value 12, (12 - 1) / 50 = 0, this method, case
                // 12, tag "layout/buy_item_shimmer_0", result NewsListBinding. The separate class
                // NewsListBinding2 is used for fragment_news_list at internal id 91.
                return new NewsListBinding(component, view);
            case 13:
                if (!"layout/cancel_reason_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cancel_reason_item is invalid. Received: " + tag);
                }
                return new ReasonItemBindingImpl(component, view);
            case 14:
                if (!"layout/cart_add_note_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cart_add_note_layout is invalid. Received: " + tag);
                }
                // cart_add_note_layout pairs with OrderSearchBindingImpl, while
                // fragment_menu_search_layout at case 84 pairs with OrderSearchBinding; they are
                // two distinct imported classes, so a change to one does not reach the other's
                // layout.
                return new OrderSearchBindingImpl(component, view);
            case 15:
                if (!"layout/cart_confirmation_popup_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cart_confirmation_popup is invalid. Received: " + tag);
                }
                return new CartConfirmationPopupBindingImpl(component, view);
            case 16:
                if (!"layout/cart_items_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cart_items_layout is invalid. Received: " + tag);
                }
                return new OfferSummaryBinding(component, view);
            case 17:
                if (!"layout/change_email_id_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for change_email_id_screen is invalid. Received: " + tag);
                }
                return new VerificationCodeBindingImpl(component, view);
            case 18:
                if (!"layout/change_mobile_number_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for change_mobile_number_screen is invalid. Received: "
                            + tag);
                }
                // change_mobile_number_screen (18) and change_email_id_screen (17) get different
                // classes, FragmentSendOtpBinding and VerificationCodeBindingImpl, so the bindings
                // for the two screens can change independently.
                return new FragmentSendOtpBinding(component, view);
            case 19:
                if (!"layout/circular_progress_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for circular_progress_layout is invalid. Received: " + tag);
                }
                return new CircularProgressLayoutBindingImpl(component, view);
            case 20:
                if (!"layout/cisco_wifi_connect_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cisco_wifi_connect is invalid. Received: " + tag);
                }
                return new ConnectPromptBinding(component, view);
            case 21:
                if (!"layout/cohort_banner_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cohort_banner_shimmer is invalid. Received: " + tag);
                }
                return new BannerCardsBinding(component, view);
            case 22:
                if (!"layout/cold_login_screen_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cold_login_screen_content is invalid. Received: "
                            + tag);
                }
                return new LoginBinding6(component, view);
            case 23:
                if (!"layout/common_error_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + tag);
                }
                return new CommonErrorLayoutBindingImpl(component, view);
            case 24:
                if (!"layout/common_snackbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for common_snackbar is invalid. Received: " + tag);
                }
                return new CommonSnackbarBindingImpl(component, view);
            case 25:
                if (!"layout/confirmation_popup_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for confirmation_popup is invalid. Received: " + tag);
                }
                return new ConfirmationPopupBindingImpl(component, view);
            case 26:
                if (!"layout/current_gps_button_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for current_gps_button is invalid. Received: " + tag);
                }
                return new LocationHeaderBinding(component, view);
            case 27:
                if (!"layout/dashboard_video_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dashboard_video_layout is invalid. Received: " + tag);
                }
                return new VideoCardBinding3(component, view);
            case 28:
                if (!"layout/dialog_card_not_delete_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_card_not_delete_info is invalid. Received: "
                            + tag);
                }
                return new AddCardDialogBindingImpl(component, view);
            case 29:
                if (!"layout/dialog_success_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_success_confirmation is invalid. Received: "
                            + tag);
                }
                return new IconDialogBinding2(component, view);
            case 30:
                if (!"layout/digit_input_fields_one_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for digit_input_fields_one is invalid. Received: " + tag);
                }
                return new FormFieldsBinding2(component, view);
            case 31:
                if (!"layout/digit_input_fields_two_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for digit_input_fields_two is invalid. Received: " + tag);
                }
                // digit_input_fields_one (30) and digit_input_fields_two (31) also get separate
                // classes, FormFieldsBinding2 and DigitInputFieldsTwoBindingImpl, and their tags
                // differ only in the final word before "_0".
                return new DigitInputFieldsTwoBindingImpl(component, view);
            case 32:
                if (!"layout/dine_in_dralanix_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dine_in_dralanix_layout is invalid. Received: " + tag);
                }
                return new DralanixBinding(component, view);
            case 33:
                if (!"layout/double_button_confirmation_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for double_button_confirmation_dialog is invalid. Received: "
                            + tag);
                }
                return new InfoDialogBindingImpl(component, view);
            case 34:
                if (!"layout/e_card_motion_toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for e_card_motion_toolbar is invalid. Received: " + tag);
                }
                return new HeaderViewPagerBinding(component, view);
            case 35:
                if (!"layout/email_id_pin_verification_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for email_id_pin_verification_screen is invalid. Received: "
                            + tag);
                }
                return new OtpVerifyBinding(component, view);
            case 36:
                if (!"layout/error_pin_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for error_pin_layout is invalid. Received: " + tag);
                }
                // error_pin_layout returns ErrorStateBindingImpl here, while store_error_layout at
                // case 406 returns ErrorPinBinding; the class names do not line up with the layout
                // names, so go by internal id when matching a binding to its layout.
                return new ErrorStateBindingImpl(component, view);
            case 37:
                if (!"layout/event_cancellation_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for event_cancellation_dialog is invalid. Received: "
                            + tag);
                }
                return new ReferCancelBindingImpl(component, view);
            case 38:
                if (!"layout/event_cancellation_reason_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for event_cancellation_reason_layout is invalid. Received: "
                            + tag);
                }
                return new CancelOrderBinding(component, view);
            case 39:
                if (!"layout/event_concluded_message_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for event_concluded_message is invalid. Received: " + tag);
                }
                return new ErrorMessageBinding2(component, view);
            case 40:
                if (!"layout/event_tracking_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for event_tracking_layout is invalid. Received: " + tag);
                }
                return new EventItemBinding(component, view);
            case 41:
                if (!"layout/events_global_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for events_global_item is invalid. Received: " + tag);
                }
                // event_tracking_layout (40) and events_global_item (41) use EventItemBinding and
                // EventItemBinding2; the numeric suffix on a class name does not follow any order
                // of internal ids.
                return new EventItemBinding2(component, view);
            case 42:
                if (!"layout/fragment_account_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_account_screen is invalid. Received: " + tag);
                }
                return new ProfileBinding5(component, view);
            case 43:
                if (!"layout/fragment_add_card_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_add_card_option is invalid. Received: " + tag);
                }
                return new CardOptionsBinding(component, view);
            case 44:
                if (!"layout/fragment_add_new_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_add_new_address is invalid. Received: " + tag);
                }
                return new LocationPickerBinding(component, view);
            case 45:
                if (!"layout/fragment_add_physical_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_add_physical_card is invalid. Received: "
                            + tag);
                }
                return new FragmentAddPhysicalCardBindingImpl(component, view);
            case 46:
                if (!"layout/fragment_banner_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_banner_details is invalid. Received: " + tag);
                }
                return new BannerDetailBinding(component, view);
            case 47:
                if (!"layout/fragment_blog_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_blog_details is invalid. Received: " + tag);
                }
                return new BlogDetailBinding(component, view);
            case 48:
                if (!"layout/fragment_blog_popular_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_blog_popular is invalid. Received: " + tag);
                }
                return new BlogListBinding(component, view);
            case 49:
                if (!"layout/fragment_blog_recent_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_blog_recent is invalid. Received: " + tag);
                }
                return new FragmentBlogRecentBindingImpl(component, view);
            case 50:
                if (!"layout/fragment_blog_saved_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_blog_saved is invalid. Received: " + tag);
                }
                // Case 50 is the last one this method owns, since (50 - 1) / 50 = 0.
                // fragment_blog_popular (48) and fragment_blog_saved (50) use BlogListBinding and
                // BlogListBinding3, two different classes.
                return new BlogListBinding3(component, view);
            default:
                // Reached for any id outside 1 to 50. getDataBinder never sends such ids here, but
                // a direct call with an id from another range would return no binding rather than
                // report an error.
                return null;
        }
    }

    /**
     * Handles internal ids 51 to 100, the quotient-1 block. Trace for fragment_home: the table
     * gives 75, (75 - 1) / 50 = 1 chooses this method, case 75 requires "layout/fragment_home_0",
     * and a matching tag yields a FragmentDashboardBinding built over the supplied root view.
     */
    private final ViewDataBinding createBindingsFor51To100(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each id from 51 to 100 appears once among these labels and in no other factory, so the
        // order of the cases is only for reading and could be rearranged without any change in
        // behaviour.
        switch (internalId) {
            case 51:
                // Tag literals spell out the full layout name, so fragment_blog_search (51) and
                // layout_search_blog (322) cannot match each other's cases even though their names
                // share words.
                if (!"layout/fragment_blog_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_blog_search is invalid. Received: " + tag);
                }
                return new BlogSearchBinding(component, view);
            case 52:
                if (!"layout/fragment_buy_digital_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_buy_digital_card is invalid. Received: "
                            + tag);
                }
                return new StoreHomeBinding(component, view);
            case 53:
                if (!"layout/fragment_change_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                return new ProfilePasswordBinding(component, view);
            case 54:
                if (!"layout/fragment_change_profile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_change_profile is invalid. Received: " + tag);
                }
                return new ProfilePhotoBinding(component, view);
            case 55:
                if (!"layout/fragment_coffee_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_coffee_blog is invalid. Received: " + tag);
                }
                return new BlogFilterBinding(component, view);
            case 56:
                if (!"layout/fragment_continue_as_guest_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_continue_as_guest is invalid. Received: "
                            + tag);
                }
                return new OrderPaymentBinding(component, view);
            case 57:
                if (!"layout/fragment_create_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
                }
                return new RegisterFormBinding(component, view);
            case 58:
                if (!"layout/fragment_delete_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
                }
                return new DeleteAccountBinding(component, view);
            case 59:
                if (!"layout/fragment_digital_card_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_digital_card_details is invalid. Received: "
                            + tag);
                }
                return new FragmentDigitalCardBinding(component, view);
            case 60:
                if (!"layout/fragment_digital_card_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_digital_card_search is invalid. Received: "
                            + tag);
                }
                return new DigitalCardSearchBinding(component, view);
            case 61:
                if (!"layout/fragment_ecard_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ecard_confirmation is invalid. Received: "
                            + tag);
                }
                return new ProductReviewBinding(component, view);
            case 62:
                if (!"layout/fragment_edit_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
                }
                return new AddressDetailsBinding(component, view);
            case 63:
                if (!"layout/fragment_event_cart_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_cart is invalid. Received: " + tag);
                }
                return new CartBinding(component, view);
            case 64:
                if (!"layout/fragment_event_detail_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_detail_shimmer is invalid. Received: "
                            + tag);
                }
                // fragment_event_detail_shimmer (64), fragment_event_in_progress_shimmer (66),
                // item_upcoming_event_list (277) and fragment_upcoming_event_details (139) use
                // four distinct classes, EventDetailBinding2, EventDetailBinding4,
                // EventDetailBinding3 and EventDetailBinding.
                return new EventDetailBinding2(component, view);
            case 65:
                if (!"layout/fragment_event_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
                }
                return new EventDetailsBinding2(component, view);
            case 66:
                if (!"layout/fragment_event_in_progress_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_in_progress_shimmer is invalid. Received: "
                            + tag);
                }
                return new EventDetailBinding4(component, view);
            case 67:
                if (!"layout/fragment_event_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_search is invalid. Received: " + tag);
                }
                return new SearchEventsBinding(component, view);
            case 68:
                if (!"layout/fragment_favourite_product_list_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_favourite_product_list_shimmer is invalid. Received: "
                            + tag);
                }
                return new FragmentFavouriteProductListShimmerBindingImpl(component, view);
            case 69:
                if (!"layout/fragment_find_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_find_store is invalid. Received: " + tag);
                }
                return new FindStoreBinding(component, view);
            case 70:
                if (!"layout/fragment_four_digit_setup_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_four_digit_setup_fragment is invalid. Received: "
                            + tag);
                }
                return new QuickLoginSetupBinding(component, view);
            case 71:
                if (!"layout/fragment_gift_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
                }
                return new GiftCardListBinding(component, view);
            case 72:
                if (!"layout/fragment_gift_merchandise_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gift_merchandise is invalid. Received: "
                            + tag);
                }
                // FragmentGiftCardBinding is also returned for fragment_reload_manual_card at case
                // 116, so any change to that class's constructor or fields reaches both layouts.
                return new FragmentGiftCardBinding(component, view);
            case 73:
                if (!"layout/fragment_gift_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gift_search is invalid. Received: " + tag);
                }
                // GiftSearchBinding is also returned for item_gift_banner at case 190, so this
                // class is built over root views from two different layout files.
                return new GiftSearchBinding(component, view);
            case 74:
                if (!"layout/fragment_help_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_help_center is invalid. Received: " + tag);
                }
                return new HelpCenterBinding(component, view);
            case 75:
                if (!"layout/fragment_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Last step of the fragment_home trace: only after the tag matched does
                // construction happen, so a FragmentDashboardBinding is never created for a view
                // whose tag names another layout.
                return new FragmentDashboardBinding(component, view);
            case 76:
                if (!"layout/fragment_load_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_load_card is invalid. Received: " + tag);
                }
                return new LoadCardPagerBinding(component, view);
            case 77:
                if (!"layout/fragment_load_card_auto_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_load_card_auto is invalid. Received: " + tag);
                }
                return new LoadCardBinding(component, view);
            case 78:
                if (!"layout/fragment_load_card_manual_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_load_card_manual is invalid. Received: "
                            + tag);
                }
                return new PaymentAmountBinding(component, view);
            case 79:
                if (!"layout/fragment_manage_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manage_card is invalid. Received: " + tag);
                }
                // fragment_manage_card uses PaymentCardBinding, while
                // layout_gc_current_item_detail at case 306 uses PaymentCardBinding2; the two are
                // separate classes despite the shared stem.
                return new PaymentCardBinding(component, view);
            case 80:
                if (!"layout/fragment_menu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
                }
                return new ProductMenuBinding2(component, view);
            case 81:
                if (!"layout/fragment_menu_customization_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu_customization is invalid. Received: "
                            + tag);
                }
                return new ProductDetailBinding2(component, view);
            case 82:
                if (!"layout/fragment_menu_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu_filter is invalid. Received: " + tag);
                }
                return new FilterBinding2(component, view);
            case 83:
                if (!"layout/fragment_menu_repeat_order_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu_repeat_order_layout is invalid. Received: "
                            + tag);
                }
                return new OrderRepeatBinding(component, view);
            case 84:
                if (!"layout/fragment_menu_search_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu_search_layout is invalid. Received: "
                            + tag);
                }
                // Counterpart of case 14: OrderSearchBinding here is a different type from the
                // OrderSearchBindingImpl returned for cart_add_note_layout.
                return new OrderSearchBinding(component, view);
            case 85:
                if (!"layout/fragment_menu_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_menu_shimmer is invalid. Received: " + tag);
                }
                return new FragmentStoreBinding(component, view);
            case 86:
                if (!"layout/fragment_merchandise_select_city_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_merchandise_select_city is invalid. Received: "
                            + tag);
                }
                return new CitySelectBinding(component, view);
            case 87:
                if (!"layout/fragment_merchandise_select_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_merchandise_select_store is invalid. Received: "
                            + tag);
                }
                return new StoreListBinding(component, view);
            case 88:
                if (!"layout/fragment_my_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_my_address is invalid. Received: " + tag);
                }
                return new AddressListBinding(component, view);
            case 89:
                if (!"layout/fragment_my_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_my_events is invalid. Received: " + tag);
                }
                return new EventsTabBinding(component, view);
            case 90:
                if (!"layout/fragment_new_load_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_new_load_card is invalid. Received: " + tag);
                }
                return new LoadCardFragmentBinding(component, view);
            case 91:
                if (!"layout/fragment_news_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
                }
                return new NewsListBinding2(component, view);
            case 92:
                if (!"layout/fragment_notification_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: "
                            + tag);
                }
                return new NotificationBinding(component, view);
            case 93:
                // This literal reproduces the layout file name exactly, including the
                // "o_t_p_varification" spelling; changing the spelling here alone would make every
                // inflation of this layout throw, and renaming the layout alone would change the
                // tag the view carries.
                if (!"layout/fragment_o_t_p_varification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_o_t_p_varification is invalid. Received: "
                            + tag);
                }
                return new OtpVerificationBinding(component, view);
            case 94:
                if (!"layout/fragment_offer_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_offer_list is invalid. Received: " + tag);
                }
                return new OfferApplyBinding(component, view);
            case 95:
                if (!"layout/fragment_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
                }
                return new FragmentOrderBindingImpl(component, view);
            case 96:
                if (!"layout/fragment_order_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
                }
                // OrderDetailBinding3 is also returned for fragment_reject_order_details at case
                // 113.
                return new OrderDetailBinding3(component, view);
            case 97:
                if (!"layout/fragment_other_card_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_other_card_list is invalid. Received: " + tag);
                }
                return new OtherCardListBinding(component, view);
            case 98:
                if (!"layout/fragment_past_transaction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_past_transaction is invalid. Received: "
                            + tag);
                }
                return new FragmentPastTransactionsBinding(component, view);
            case 99:
                if (!"layout/fragment_past_transaction_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_past_transaction_list is invalid. Received: "
                            + tag);
                }
                return new PastTransactionsBinding(component, view);
            case 100:
                if (!"layout/fragment_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
                }
                // fragment_pay, case 100, is still in this method because (100 - 1) / 50 = 1; it
                // returns RewardsBinding3, which no other case constructs.
                return new RewardsBinding3(component, view);
            default:
                // Ids outside 51 to 100 come out here as null, which getDataBinder passes straight
                // back to its caller.
                return null;
        }
    }

    /**
     * Handles internal ids 101 to 150, the quotient-2 block. Trace for fragment_search: table
     * value 126, (126 - 1) / 50 = 2, this method, case 126, tag "layout/fragment_search_0".
     * Several classes built in this block are also built in later blocks, as noted at those cases.
     */
    private final ViewDataBinding createBindingsFor101To150(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 101:
                if (!"layout/fragment_pay_at_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pay_at_store is invalid. Received: " + tag);
                }
                return new BarcodeBinding(component, view);
            case 102:
                if (!"layout/fragment_pay_with_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pay_with is invalid. Received: " + tag);
                }
                return new PaymentMethodsBinding(component, view);
            case 103:
                if (!"layout/fragment_payment_flow_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_payment_flow is invalid. Received: " + tag);
                }
                return new FragmentPaymentFlowBindingImpl(component, view);
            case 104:
                if (!"layout/fragment_personal_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: "
                            + tag);
                }
                // PersonalDetailsBinding is also returned for layout_reload_bottom_view at case
                // 321.
                return new PersonalDetailsBinding(component, view);
            case 105:
                if (!"layout/fragment_personal_information_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_personal_information is invalid. Received: "
                            + tag);
                }
                return new ProfileEditBinding3(component, view);
            case 106:
                if (!"layout/fragment_product_list_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_product_list_shimmer is invalid. Received: "
                            + tag);
                }
                return new ProductMenuShimmerBinding(component, view);
            case 107:
                if (!"layout/fragment_profile_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: "
                            + tag);
                }
                return new ProfileSettingsBinding2(component, view);
            case 108:
                if (!"layout/fragment_rate_your_exp_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_rate_your_exp is invalid. Received: " + tag);
                }
                // TrackOrderBinding3 is also returned for item_order_product_img at case 223.
                return new TrackOrderBinding3(component, view);
            case 109:
                if (!"layout/fragment_recent_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_recent_activity is invalid. Received: " + tag);
                }
                // FragmentGlobalSearchBinding is returned again for fragment_search at case 126,
                // through a fully qualified name that names the same class.
                return new FragmentGlobalSearchBinding(component, view);
            case 110:
                if (!"layout/fragment_recent_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_recent_order is invalid. Received: " + tag);
                }
                return new OrdersBinding(component, view);
            case 111:
                if (!"layout/fragment_register_event_list_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_register_event_list_shimmer is invalid. Received: "
                            + tag);
                }
                return new FragmentEventListShimmerBinding(component, view);
            case 112:
                if (!"layout/fragment_registered_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_registered is invalid. Received: " + tag);
                }
                return new RegisterEventListBinding(component, view);
            case 113:
                if (!"layout/fragment_reject_order_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reject_order_details is invalid. Received: "
                            + tag);
                }
                // Second layout constructed as OrderDetailBinding3, after case 96. The tags still
                // tell the two layouts apart, so a view from fragment_order_detail handed over
                // with this layout id throws here even though the resulting type would have been
                // the same.
                return new OrderDetailBinding3(component, view);
            case 114:
                if (!"layout/fragment_reload_auto_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reload_auto_card is invalid. Received: "
                            + tag);
                }
                // PhoneInputBindingImpl is also returned for layout_help_center_guest_mobile at
                // case 310.
                return new PhoneInputBindingImpl(component, view);
            case 115:
                if (!"layout/fragment_reload_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reload_card is invalid. Received: " + tag);
                }
                return new OtherCardSheetBinding(component, view);
            case 116:
                if (!"layout/fragment_reload_manual_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reload_manual_card is invalid. Received: "
                            + tag);
                }
                // Second use of FragmentGiftCardBinding, after fragment_gift_merchandise at case
                // 72; the two layouts are told apart only by their tag literals.
                return new FragmentGiftCardBinding(component, view);
            case 117:
                if (!"layout/fragment_reload_trans_balance_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reload_trans_balance is invalid. Received: "
                            + tag);
                }
                return new PaymentFragmentBinding(component, view);
            case 118:
                if (!"layout/fragment_remove_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_remove_card is invalid. Received: " + tag);
                }
                return new FragmentRemoveCardBindingImpl(component, view);
            case 119:
                if (!"layout/fragment_remove_card_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_remove_card_confirmation is invalid. Received: "
                            + tag);
                }
                return new CancelContinueBinding(component, view);
            case 120:
                // Another tag copying its layout file name verbatim; the
                // "fragment_reset_password_" prefix makes it differ from the case 93 tag, so the
                // two verification layouts never satisfy each other's checks.
                if (!"layout/fragment_reset_password_o_t_p_varification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reset_password_o_t_p_varification is invalid. Received: "
                            + tag);
                }
                return new OtpBinding(component, view);
            case 121:
                if (!"layout/fragment_reward_in_person_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reward_in_person is invalid. Received: "
                            + tag);
                }
                return new RewardCardBinding(component, view);
            case 122:
                if (!"layout/fragment_reward_order_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reward_order_detail is invalid. Received: "
                            + tag);
                }
                // ProductDetailCardBinding is also returned for row_recent_order at case 374.
                return new ProductDetailCardBinding(component, view);
            case 123:
                if (!"layout/fragment_rewards_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_rewards_list is invalid. Received: " + tag);
                }
                return new RewardListBinding(component, view);
            case 124:
                if (!"layout/fragment_saved_articles_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_saved_articles is invalid. Received: " + tag);
                }
                return new SavedBlogsBinding(component, view);
            case 125:
                if (!"layout/fragment_scan_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_scan_card is invalid. Received: " + tag);
                }
                return new QrScannerBinding(component, view);
            case 126:
                if (!"layout/fragment_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                // The fully qualified name resolves to the same class as the imported
                // FragmentGlobalSearchBinding used at case 109, so both fragment_recent_activity
                // and fragment_search produce that one type.
                return new app.databinding.FragmentGlobalSearchBinding(component, view);
            case 127:
                if (!"layout/fragment_search_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
                }
                return new SearchStoreBinding(component, view);
            case 128:
                if (!"layout/fragment_set_auto_reload_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_set_auto_reload is invalid. Received: " + tag);
                }
                return new FragmentSetAutoReloadBindingImpl(component, view);
            case 129:
                if (!"layout/fragment_splash_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                return new LottieAnimationBindingImpl(component, view);
            case 130:
                if (!"layout/fragment_startbucks_rewards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_startbucks_rewards is invalid. Received: "
                            + tag);
                }
                // RewardsScreenBinding is also returned for rewards_recent_activity_sheet at case
                // 369.
                return new RewardsScreenBinding(component, view);
            case 131:
                if (!"layout/fragment_startbucks_rewards_guest_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_startbucks_rewards_guest is invalid. Received: "
                            + tag);
                }
                return new FragmentLoyaltyRewardsGuestBindingImpl(component, view);
            case 132:
                if (!"layout/fragment_startbucks_tier_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_startbucks_tier_details is invalid. Received: "
                            + tag);
                }
                return new TierDetailBinding(component, view);
            case 133:
                if (!"layout/fragment_store_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
                }
                return new StoreDetailBinding2(component, view);
            case 134:
                if (!"layout/fragment_store_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_store_filter is invalid. Received: " + tag);
                }
                return new FilterBinding3(component, view);
            case 135:
                if (!"layout/fragment_terms_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_terms_list is invalid. Received: " + tag);
                }
                return new FragmentTermsListBindingImpl(component, view);
            case 136:
                if (!"layout/fragment_track_my_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_track_my_order is invalid. Received: " + tag);
                }
                return new TrackOrderDetailBinding2(component, view);
            case 137:
                if (!"layout/fragment_transfer_balance_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_transfer_balance is invalid. Received: "
                            + tag);
                }
                return new FragmentTransferBalanceBindingImpl(component, view);
            case 138:
                if (!"layout/fragment_upcoming_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
                }
                return new UpcomingEventsBinding(component, view);
            case 139:
                if (!"layout/fragment_upcoming_event_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming_event_details is invalid. Received: "
                            + tag);
                }
                return new EventDetailBinding(component, view);
            case 140:
                if (!"layout/fragment_upcoming_event_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming_event_shimmer is invalid. Received: "
                            + tag);
                }
                return new ShimmerListBinding(component, view);
            case 141:
                if (!"layout/fragment_used_rewards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_used_rewards is invalid. Received: " + tag);
                }
                return new PersonRegisterBinding(component, view);
            case 142:
                if (!"layout/fragment_view_cart_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_view_cart is invalid. Received: " + tag);
                }
                return new CartFragmentBindingImpl(component, view);
            case 143:
                if (!"layout/fragment_whats_app_create_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_whats_app_create_account is invalid. Received: "
                            + tag);
                }
                // EnterLoginDetailsBinding is also returned for personal_information_pin_screen at
                // case 342.
                return new EnterLoginDetailsBinding(component, view);
            case 144:
                if (!"layout/fragment_wifi_connected_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_wifi_connected_dialog is invalid. Received: "
                            + tag);
                }
                return new FragmentWifiConnectedDialogBindingImpl(component, view);
            case 145:
                if (!"layout/fragment_write_us_help_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_write_us_help_center is invalid. Received: "
                            + tag);
                }
                return new HelpCenterBinding2(component, view);
            case 146:
                if (!"layout/get_help_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for get_help_fragment is invalid. Received: " + tag);
                }
                // get_help_fragment pairs with ResetPasswordBindingImpl, which is a different
                // class from ResetPasswordBinding returned for reset_password_fragment at case
                // 361.
                return new ResetPasswordBindingImpl(component, view);
            case 147:
                if (!"layout/global_searchbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for global_searchbar is invalid. Received: " + tag);
                }
                return new SearchBarBinding3(component, view);
            case 148:
                if (!"layout/home_handpicked_curations_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_handpicked_curations_layout is invalid. Received: "
                            + tag);
                }
                return new HandpickedCurationsBinding(component, view);
            case 149:
                if (!"layout/home_latest_offerings_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_latest_offerings_layout is invalid. Received: "
                            + tag);
                }
                return new PagerTitleBinding(component, view);
            case 150:
                if (!"layout/home_learn_about_coffee_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_learn_about_coffee_layout is invalid. Received: "
                            + tag);
                }
                // Case 150 closes this block, since (150 - 1) / 50 = 2; case 151 belongs to the
                // next factory.
                return new HomeLearnAboutCoffeeLayoutBindingImpl(component, view);
            default:
                // Reached for ids outside 101 to 150, giving null.
                return null;
        }
    }

    /**
     * Handles internal ids 151 to 200, the quotient-3 block. Trace for item_card: table value 169,
     * (169 - 1) / 50 = 3, this method, case 169, tag "layout/item_card_0", result
     * CardDetailsBinding.
     */
    private final ViewDataBinding createBindingsFor151To200(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 151:
                if (!"layout/home_news_for_you_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_news_for_you_layout is invalid. Received: " + tag);
                }
                return new NewsSectionBinding(component, view);
            case 152:
                if (!"layout/home_news_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_news_shimmer is invalid. Received: " + tag);
                }
                return new NewsBindingImpl(component, view);
            case 153:
                if (!"layout/home_our_barista_recommends_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_our_barista_recommends_layout is invalid. Received: "
                            + tag);
                }
                return new RecommendBinding(component, view);
            case 154:
                if (!"layout/home_our_barista_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_our_barista_shimmer is invalid. Received: " + tag);
                }
                // home_our_barista_recommends_layout (153) and home_our_barista_shimmer (154) use
                // RecommendBinding and BaristaRecommendsBinding; as elsewhere, the class name is
                // no guide to which layout it binds.
                return new BaristaRecommendsBinding(component, view);
            case 155:
                if (!"layout/home_your_favourites_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_your_favourites_layout is invalid. Received: "
                            + tag);
                }
                return new FavouritesBinding(component, view);
            case 156:
                if (!"layout/home_your_favourites_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for home_your_favourites_shimmer is invalid. Received: "
                            + tag);
                }
                return new HomeYourFavouritesShimmerBindingImpl(component, view);
            case 157:
                if (!"layout/image_popup_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for image_popup_dialog is invalid. Received: " + tag);
                }
                return new PopupImageBinding(component, view);
            case 158:
                if (!"layout/in_app_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for in_app_update is invalid. Received: " + tag);
                }
                // in_app_update uses UpdateDialogBinding2, while app_update_confirmation_dialog at
                // case 7 uses UpdateDialogBinding.
                return new UpdateDialogBinding2(component, view);
            case 159:
                if (!"layout/input_text_error_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for input_text_error_layout is invalid. Received: " + tag);
                }
                return new ItemTextBinding(component, view);
            case 160:
                if (!"layout/input_text_success_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for input_text_success_layout is invalid. Received: "
                            + tag);
                }
                return new InputTextSuccessLayoutBindingImpl(component, view);
            case 161:
                if (!"layout/item_addon_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_addon_list_layout is invalid. Received: " + tag);
                }
                return new AddonItemBinding(component, view);
            case 162:
                if (!"layout/item_addon_list_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_addon_list_row is invalid. Received: " + tag);
                }
                // item_addon_list_layout (161) and item_addon_list_row (162) use AddonItemBinding
                // and AddonItemBinding2; their tags differ only in "layout" against "row" before
                // the suffix.
                return new AddonItemBinding2(component, view);
            case 163:
                if (!"layout/item_address_list_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_address_list_shimmer is invalid. Received: "
                            + tag);
                }
                return new ItemAddressListShimmerBindingImpl(component, view);
            case 164:
                if (!"layout/item_amount_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
                }
                return new AmountItemBinding(component, view);
            case 165:
                if (!"layout/item_barista_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_barista_card is invalid. Received: " + tag);
                }
                // BaristaCardBindingImpl2 belongs to item_barista_card, while
                // BaristaCardBindingImpl belongs to rewards_refer_friend at case 371.
                return new BaristaCardBindingImpl2(component, view);
            case 166:
                if (!"layout/item_barista_recommend_dashboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_barista_recommend_dashboard is invalid. Received: "
                            + tag);
                }
                return new ItemBaristaRecommendDashboardBindingImpl(component, view);
            case 167:
                if (!"layout/item_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_blog is invalid. Received: " + tag);
                }
                return new LearnAboutCoffeeBinding(component, view);
            case 168:
                if (!"layout/item_blog_category_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_blog_category_title is invalid. Received: " + tag);
                }
                return new ActiveOrderBinding(component, view);
            case 169:
                if (!"layout/item_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
                }
                // End of the item_card trace: a view whose tag is "layout/item_card_0" becomes a
                // CardDetailsBinding; any other tag reaching case 169 throws with that tag in the
                // message.
                return new CardDetailsBinding(component, view);
            case 170:
                if (!"layout/item_card_amount_suggestion_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_card_amount_suggestion is invalid. Received: "
                            + tag);
                }
                return new ItemCardAmountSuggestionBindingImpl(component, view);
            case 171:
                if (!"layout/item_cart_pickup_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cart_pickup_detail is invalid. Received: " + tag);
                }
                return new PickOptionBinding(component, view);
            case 172:
                if (!"layout/item_cart_products_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cart_products is invalid. Received: " + tag);
                }
                return new CartItemBinding(component, view);
            case 173:
                if (!"layout/item_coffee_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_coffee_blog is invalid. Received: " + tag);
                }
                return new BlogItemBinding2(component, view);
            case 174:
                if (!"layout/item_common_tab_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_common_tab is invalid. Received: " + tag);
                }
                return new ActiveTabBinding(component, view);
            case 175:
                if (!"layout/item_condiments_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_condiments_list_layout is invalid. Received: "
                            + tag);
                }
                return new CondimentsBinding(component, view);
            case 176:
                if (!"layout/item_condiments_list_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_condiments_list_row is invalid. Received: " + tag);
                }
                return new ItemCondimentsListRowBindingImpl(component, view);
            case 177:
                if (!"layout/item_condiments_utensils_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_condiments_utensils_layout is invalid. Received: "
                            + tag);
                }
                return new UtensilsSelectionBinding(component, view);
            case 178:
                if (!"layout/item_condiments_utensils_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_condiments_utensils_row is invalid. Received: "
                            + tag);
                }
                // item_condiments_utensils_layout (177) and item_condiments_utensils_row (178)
                // pair with UtensilsSelectionBinding and UtensilsBindingImpl.
                return new UtensilsBindingImpl(component, view);
            case 179:
                if (!"layout/item_cross_sell_product_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cross_sell_product is invalid. Received: " + tag);
                }
                return new ProductItemBinding3(component, view);
            case 180:
                if (!"layout/item_delivery_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_delivery_address is invalid. Received: " + tag);
                }
                return new AddressItemBinding(component, view);
            case 181:
                if (!"layout/item_delivery_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_delivery_option is invalid. Received: " + tag);
                }
                return new TvTypeBinding(component, view);
            case 182:
                if (!"layout/item_drink_size_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_drink_size_layout is invalid. Received: " + tag);
                }
                return new ItemDrinkSizeLayoutBindingImpl(component, view);
            case 183:
                if (!"layout/item_drink_size_with_price_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_drink_size_with_price_row is invalid. Received: "
                            + tag);
                }
                return new DrinkSizeBinding(component, view);
            case 184:
                if (!"layout/item_event_category_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_event_category_title is invalid. Received: "
                            + tag);
                }
                return new SearchCategoryBinding2(component, view);
            case 185:
                if (!"layout/item_event_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_event_shimmer is invalid. Received: " + tag);
                }
                return new ProductCardBinding6(component, view);
            case 186:
                if (!"layout/item_faq_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
                }
                return new FaqBinding2(component, view);
            case 187:
                if (!"layout/item_faq_inner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_faq_inner is invalid. Received: " + tag);
                }
                return new FaqItemBinding2(component, view);
            case 188:
                if (!"layout/item_feature_event_tags_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_feature_event_tags_list is invalid. Received: "
                            + tag);
                }
                return new EventTypeBinding(component, view);
            case 189:
                if (!"layout/item_featured_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_featured_row is invalid. Received: " + tag);
                }
                return new ItemFeaturedRowBindingImpl(component, view);
            case 190:
                if (!"layout/item_gift_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_gift_banner is invalid. Received: " + tag);
                }
                // Second use of GiftSearchBinding, after fragment_gift_search at case 73; the tag
                // literal is the only thing separating the two layouts here.
                return new GiftSearchBinding(component, view);
            case 191:
                if (!"layout/item_gift_merchant_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_gift_merchant_card is invalid. Received: " + tag);
                }
                return new ItemGiftMerchantCardBindingImpl(component, view);
            case 192:
                if (!"layout/item_home_handpicked_curations_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_home_handpicked_curations is invalid. Received: "
                            + tag);
                }
                return new ProductImageBinding(component, view);
            case 193:
                if (!"layout/item_home_latest_offerings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_home_latest_offerings is invalid. Received: "
                            + tag);
                }
                return new CartItemDetailBinding(component, view);
            case 194:
                if (!"layout/item_home_promotional_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_home_promotional_banner is invalid. Received: "
                            + tag);
                }
                return new CardPairBinding(component, view);
            case 195:
                if (!"layout/item_home_your_favourites_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_home_your_favourites is invalid. Received: "
                            + tag);
                }
                return new ItemHomeYourFavouritesBindingImpl(component, view);
            case 196:
                if (!"layout/item_main_category_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_main_category_title is invalid. Received: " + tag);
                }
                return new ActiveLineItemBinding(component, view);
            case 197:
                if (!"layout/item_menu_favourites_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_favourites_list is invalid. Received: "
                            + tag);
                }
                return new FavouritesListBinding(component, view);
            case 198:
                if (!"layout/item_menu_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_filter is invalid. Received: " + tag);
                }
                return new ItemMenuFilterBindingImpl(component, view);
            case 199:
                if (!"layout/item_menu_promotional_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_promotional_banner is invalid. Received: "
                            + tag);
                }
                return new BannerBinding(component, view);
            case 200:
                if (!"layout/item_menu_recent_search_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_recent_search_row is invalid. Received: "
                            + tag);
                }
                // Case 200 is the last id in this block, since (200 - 1) / 50 = 3.
                return new RecentSearchBinding(component, view);
            default:
                // Ids outside 151 to 200 yield null.
                return null;
        }
    }

    /**
     * Handles internal ids 201 to 250, the quotient-4 block. Trace for item_order: table value
     * 219, (219 - 1) / 50 = 4, this method, case 219, tag "layout/item_order_0", result
     * ProductItemBindingImpl.
     */
    private final ViewDataBinding createBindingsFor201To250(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 201:
                if (!"layout/item_menu_search_cross_sell_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_search_cross_sell_row is invalid. Received: "
                            + tag);
                }
                return new CrossSellBinding3(component, view);
            case 202:
                if (!"layout/item_menu_sub_cat_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_menu_sub_cat_filter is invalid. Received: " + tag);
                }
                return new ItemMenuSubCatFilterBindingImpl(component, view);
            case 203:
                if (!"layout/item_msr_card_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_msr_card_title is invalid. Received: " + tag);
                }
                return new SeparatorItemBinding(component, view);
            case 204:
                if (!"layout/item_msr_detail_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_msr_detail_card is invalid. Received: " + tag);
                }
                return new AddItemCardBinding(component, view);
            case 205:
                if (!"layout/item_multi_offer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_multi_offer is invalid. Received: " + tag);
                }
                return new OfferItemBinding(component, view);
            case 206:
                if (!"layout/item_my_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_my_address is invalid. Received: " + tag);
                }
                return new SelectAddressItemBinding(component, view);
            case 207:
                if (!"layout/item_my_address_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_my_address_shimmer is invalid. Received: " + tag);
                }
                return new LocationCardBinding(component, view);
            case 208:
                if (!"layout/item_near_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_near_store is invalid. Received: " + tag);
                }
                return new ItemNearStoreBindingImpl(component, view);
            case 209:
                if (!"layout/item_nearby_store_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_nearby_store is invalid. Received: " + tag);
                }
                // item_near_store (208) and item_nearby_store (209) have near-identical names but
                // different classes, ItemNearStoreBindingImpl and StoreDetailsBinding; exact tag
                // comparison keeps "near" and "nearby" apart.
                return new StoreDetailsBinding(component, view);
            case 210:
                if (!"layout/item_nearby_store_load_more_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_nearby_store_load_more is invalid. Received: "
                            + tag);
                }
                return new PlainLayoutBinding(component, view);
            case 211:
                if (!"layout/item_nearby_store_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_nearby_store_shimmer is invalid. Received: "
                            + tag);
                }
                // Four similarly named store classes are spread over different layouts:
                // StoreItemBinding here, StoreItemBinding2 at 268, StoreItemBindingImpl at 333 and
                // StoreItemBindingImpl2 at 380.
                return new StoreItemBinding(component, view);
            case 212:
                if (!"layout/item_news_for_you_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_news_for_you is invalid. Received: " + tag);
                }
                return new ItemNewsForYouBindingImpl(component, view);
            case 213:
                if (!"layout/item_news_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
                }
                return new NewsItemBinding(component, view);
            case 214:
                if (!"layout/item_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                }
                return new NotificationItemBinding(component, view);
            case 215:
                if (!"layout/item_notification_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
                }
                return new TitleDividerBinding(component, view);
            case 216:
                if (!"layout/item_notification_section_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_notification_section is invalid. Received: "
                            + tag);
                }
                // item_notification_header (215) returns TitleDividerBinding, while
                // item_notification_section (216) returns NotificationHeaderBinding; the
                // header-named class belongs to the section layout.
                return new NotificationHeaderBinding(component, view);
            case 217:
                if (!"layout/item_offer_cart_bill_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_offer_cart_bill is invalid. Received: " + tag);
                }
                return new AppliedDiscountBinding(component, view);
            case 218:
                if (!"layout/item_offer_product_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_offer_product_item is invalid. Received: " + tag);
                }
                return new ItemOfferProductItemBindingImpl(component, view);
            case 219:
                if (!"layout/item_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                }
                // End of the item_order trace. ProductItemBindingImpl here is a different class
                // from ProductItemBinding at 392, ProductItemBinding3 at 179 and
                // ProductItemBinding4 at 384.
                return new ProductItemBindingImpl(component, view);
            case 220:
                if (!"layout/item_order_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
                }
                return new ItemOrderStatusBinding(component, view);
            case 221:
                if (!"layout/item_order_photos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order_photos is invalid. Received: " + tag);
                }
                return new ItemOrderPhotosBindingImpl(component, view);
            case 222:
                if (!"layout/item_order_product_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
                }
                return new ItemOrderProductBindingImpl(component, view);
            case 223:
                if (!"layout/item_order_product_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order_product_img is invalid. Received: " + tag);
                }
                // Second use of TrackOrderBinding3, after fragment_rate_your_exp at case 108.
                return new TrackOrderBinding3(component, view);
            case 224:
                if (!"layout/item_order_reward_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_order_reward is invalid. Received: " + tag);
                }
                return new RewardCardBinding2(component, view);
            case 225:
                if (!"layout/item_other_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_other_card is invalid. Received: " + tag);
                }
                return new ItemOtherCardBindingImpl(component, view);
            case 226:
                if (!"layout/item_other_cards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_other_cards is invalid. Received: " + tag);
                }
                // item_other_card (225) and item_other_cards (226) have tags that differ by one
                // letter; equals, unlike a prefix test, keeps "layout/item_other_card_0" from
                // matching case 226.
                return new SavedCardBinding(component, view);
            case 227:
                if (!"layout/item_other_customization_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_other_customization_layout is invalid. Received: "
                            + tag);
                }
                return new SelectOptionBinding(component, view);
            case 228:
                if (!"layout/item_other_option_customizations_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_other_option_customizations_row is invalid. Received: "
                            + tag);
                }
                return new OptionPriceBinding(component, view);
            case 229:
                if (!"layout/item_our_barista_recommends_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_our_barista_recommends is invalid. Received: "
                            + tag);
                }
                return new ItemOurBaristaRecommendsBindingImpl(component, view);
            case 230:
                if (!"layout/item_pager_blog_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pager_blog_details is invalid. Received: " + tag);
                }
                return new EventVideoBinding(component, view);
            case 231:
                if (!"layout/item_pager_popular_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pager_popular_blog is invalid. Received: " + tag);
                }
                return new ItemPagerPopularBlogBindingImpl(component, view);
            case 232:
                if (!"layout/item_pager_promotional_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pager_promotional_details is invalid. Received: "
                            + tag);
                }
                return new UpcomingEventBindingImpl(component, view);
            case 233:
                if (!"layout/item_pager_upcoming_event_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pager_upcoming_event_details is invalid. Received: "
                            + tag);
                }
                return new EventVideoBinding2(component, view);
            case 234:
                if (!"layout/item_pager_upcoming_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pager_upcoming_events is invalid. Received: "
                            + tag);
                }
                return new ItemPagerUpcomingEventsBindingImpl(component, view);
            case 235:
                if (!"layout/item_pay_amount_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pay_amount is invalid. Received: " + tag);
                }
                // item_pay_amount uses AmountBindingImpl, a different class from AmountItemBinding
                // for item_amount at case 164.
                return new AmountBindingImpl(component, view);
            case 236:
                if (!"layout/item_paywith_other_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_paywith_other_card is invalid. Received: " + tag);
                }
                return new CardDetailBinding(component, view);
            case 237:
                if (!"layout/item_place_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_place_name is invalid. Received: " + tag);
                }
                return new PlaceItemBinding(component, view);
            case 238:
                if (!"layout/item_product_collapsed_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_collapsed_view is invalid. Received: "
                            + tag);
                }
                return new ProductMenuBinding3(component, view);
            case 239:
                if (!"layout/item_product_detail_image_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_detail_image is invalid. Received: "
                            + tag);
                }
                return new ProductImageBinding2(component, view);
            case 240:
                if (!"layout/item_product_expanded_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_expanded_view is invalid. Received: "
                            + tag);
                }
                return new ShapeableGalleryBinding(component, view);
            case 241:
                if (!"layout/item_product_ingredients_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_ingredients is invalid. Received: " + tag);
                }
                return new IngredientBinding(component, view);
            case 242:
                if (!"layout/item_product_list_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_list_filter is invalid. Received: " + tag);
                }
                return new ItemProductListFilterBindingImpl(component, view);
            case 243:
                if (!"layout/item_product_menu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_menu is invalid. Received: " + tag);
                }
                return new ItemProductMenuBindingImpl(component, view);
            case 244:
                if (!"layout/item_product_menu_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_menu_shimmer is invalid. Received: "
                            + tag);
                }
                return new ItemProductMenuShimmerBindingImpl(component, view);
            case 245:
                if (!"layout/item_product_menu_subtitle_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_product_menu_subtitle is invalid. Received: "
                            + tag);
                }
                return new ProductSubtitleBindingImpl(component, view);
            case 246:
                if (!"layout/item_products_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_products_list is invalid. Received: " + tag);
                }
                return new ProductListBinding(component, view);
            case 247:
                if (!"layout/item_quick_review_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_quick_review is invalid. Received: " + tag);
                }
                return new QuickReviewNameBinding(component, view);
            case 248:
                if (!"layout/item_recent_activity_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recent_activity_header is invalid. Received: "
                            + tag);
                }
                return new ItemRecentActivityHeaderBindingImpl(component, view);
            case 249:
                if (!"layout/item_recent_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recent_order is invalid. Received: " + tag);
                }
                return new OrderItemBinding(component, view);
            case 250:
                if (!"layout/item_refund_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_refund_details is invalid. Received: " + tag);
                }
                // Case 250 is the last one here, since (250 - 1) / 50 = 4.
                return new RefundDetailBinding(component, view);
            default:
                // Ids outside 201 to 250 yield null.
                return null;
        }
    }

    /**
     * Handles internal ids 251 to 300, the quotient-5 block. Trace for item_tab: table value 273,
     * (273 - 1) / 50 = 5, this method, case 273, tag "layout/item_tab_0", result
     * ItemTabBindingImpl.
     */
    private final ViewDataBinding createBindingsFor251To300(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 251:
                if (!"layout/item_registered_event_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_registered_event is invalid. Received: " + tag);
                }
                // item_registered_event (251) and item_registered_past_event (252) use
                // RefundDetailsBinding and RefundItemBinding, distinct from RefundDetailBinding
                // for item_refund_details at case 250.
                return new RefundDetailsBinding(component, view);
            case 252:
                if (!"layout/item_registered_past_event_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_registered_past_event is invalid. Received: "
                            + tag);
                }
                return new RefundItemBinding(component, view);
            case 253:
                if (!"layout/item_reward_guest_info_pager_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_reward_guest_info_pager is invalid. Received: "
                            + tag);
                }
                return new ItemRewardGuestInfoPagerBindingImpl(component, view);
            case 254:
                if (!"layout/item_rewards_benefits_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_benefits is invalid. Received: " + tag);
                }
                return new ItemRewardsBenefitsBindingImpl(component, view);
            case 255:
                if (!"layout/item_rewards_faq_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_faq is invalid. Received: " + tag);
                }
                return new ItemRewardsFaqBindingImpl(component, view);
            case 256:
                if (!"layout/item_rewards_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_filter is invalid. Received: " + tag);
                }
                return new FilterBinding(component, view);
            case 257:
                if (!"layout/item_rewards_how_it_works_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_how_it_works is invalid. Received: "
                            + tag);
                }
                return new RewardsBinding4(component, view);
            case 258:
                if (!"layout/item_rewards_recent_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_recent_activity is invalid. Received: "
                            + tag);
                }
                return new RewardPointsBinding(component, view);
            case 259:
                if (!"layout/item_rewards_reward_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_rewards_reward is invalid. Received: " + tag);
                }
                return new RewardDetailBinding(component, view);
            case 260:
                if (!"layout/item_saved_event_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_saved_event is invalid. Received: " + tag);
                }
                // SearchBinding2 is also returned for layout_search_events at case 324.
                return new SearchBinding2(component, view);
            case 261:
                if (!"layout/item_search_auto_suggestion_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_search_auto_suggestion_name is invalid. Received: "
                            + tag);
                }
                return new AutoSuggestionBinding(component, view);
            case 262:
                if (!"layout/item_search_store_load_more_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_search_store_load_more is invalid. Received: "
                            + tag);
                }
                return new ContainerLayoutBinding(component, view);
            case 263:
                if (!"layout/item_shimmer_news_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_shimmer_news_list is invalid. Received: " + tag);
                }
                return new ItemShimmerNewsListBindingImpl(component, view);
            case 264:
                if (!"layout/item_shimmer_order_item_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_shimmer_order_item_detail is invalid. Received: "
                            + tag);
                }
                return new TrackOrderDetailBinding(component, view);
            case 265:
                if (!"layout/item_simple_spinner_dropdown_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_simple_spinner_dropdown is invalid. Received: "
                            + tag);
                }
                return new CheckItemBinding(component, view);
            case 266:
                if (!"layout/item_starbuck_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_starbuck_card is invalid. Received: " + tag);
                }
                return new CardBindingImpl(component, view);
            case 267:
                if (!"layout/item_store_amenities_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_store_amenities is invalid. Received: " + tag);
                }
                return new AmenityImageBinding(component, view);
            case 268:
                if (!"layout/item_store_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_store_details_layout is invalid. Received: "
                            + tag);
                }
                return new StoreItemBinding2(component, view);
            case 269:
                if (!"layout/item_store_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_store_filter is invalid. Received: " + tag);
                }
                return new FilterListBinding(component, view);
            case 270:
                if (!"layout/item_store_photos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_store_photos is invalid. Received: " + tag);
                }
                return new StorePhotoBinding(component, view);
            case 271:
                if (!"layout/item_store_sub_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_store_sub_filter is invalid. Received: " + tag);
                }
                return new SubFilterBinding(component, view);
            case 272:
                if (!"layout/item_sub_category_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_sub_category_title is invalid. Received: " + tag);
                }
                return new TitleOnlyBinding(component, view);
            case 273:
                if (!"layout/item_tab_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
                }
                // End of the item_tab trace: ItemTabBindingImpl, distinct from ActiveTabBinding
                // returned for item_common_tab at case 174.
                return new ItemTabBindingImpl(component, view);
            case 274:
                if (!"layout/item_tier_details_collect_star_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tier_details_collect_star is invalid. Received: "
                            + tag);
                }
                return new ItemTierDetailsCollectStarBindingImpl(component, view);
            case 275:
                if (!"layout/item_tier_table_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tier_table_header is invalid. Received: " + tag);
                }
                return new ItemTierTableHeaderBindingImpl(component, view);
            case 276:
                if (!"layout/item_tier_table_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tier_table_row is invalid. Received: " + tag);
                }
                return new TierBenefitBinding(component, view);
            case 277:
                if (!"layout/item_upcoming_event_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_upcoming_event_list is invalid. Received: " + tag);
                }
                return new EventDetailBinding3(component, view);
            case 278:
                if (!"layout/item_upcoming_event_tags_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_upcoming_event_tags_list is invalid. Received: "
                            + tag);
                }
                return new TagsBinding(component, view);
            case 279:
                if (!"layout/item_view_other_similar_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_other_similar_events is invalid. Received: "
                            + tag);
                }
                return new EventCardBinding(component, view);
            case 280:
                if (!"layout/item_view_other_similar_events_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_other_similar_events_shimmer is invalid. Received: "
                            + tag);
                }
                return new EventCardBinding2(component, view);
            case 281:
                if (!"layout/item_view_recent_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_recent_search is invalid. Received: " + tag);
                }
                return new SearchCardBinding(component, view);
            case 282:
                if (!"layout/item_view_search_coffee_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_coffee_blog is invalid. Received: "
                            + tag);
                }
                return new BlogCardBinding(component, view);
            case 283:
                if (!"layout/item_view_search_coffee_blogs_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_coffee_blogs is invalid. Received: "
                            + tag);
                }
                // item_view_search_coffee_blog (282) and item_view_search_coffee_blogs (283)
                // differ only by a trailing "s" and produce BlogCardBinding and
                // SearchCategoryBinding3.
                return new SearchCategoryBinding3(component, view);
            case 284:
                if (!"layout/item_view_search_gift_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_gift_card is invalid. Received: "
                            + tag);
                }
                return new ItemViewSearchGiftCardBindingImpl(component, view);
            case 285:
                if (!"layout/item_view_search_gift_cards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_gift_cards is invalid. Received: "
                            + tag);
                }
                return new CategorySearchBinding(component, view);
            case 286:
                if (!"layout/item_view_search_message_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_message is invalid. Received: " + tag);
                }
                // SendGiftBinding is also returned for layout_gift_card_sender_detail at case 309.
                return new SendGiftBinding(component, view);
            case 287:
                if (!"layout/item_view_search_products_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_products is invalid. Received: "
                            + tag);
                }
                return new SearchCategoryBinding(component, view);
            case 288:
                if (!"layout/item_view_search_whole_bean_coffee_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_whole_bean_coffee is invalid. Received: "
                            + tag);
                }
                return new ItemViewSearchWholeBeanCoffeeBindingImpl(component, view);
            case 289:
                if (!"layout/item_view_search_whole_bean_coffees_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_search_whole_bean_coffees is invalid. Received: "
                            + tag);
                }
                // item_view_search_whole_bean_coffee (288) and its plural (289) are another
                // one-letter pair, bound to two separate Impl classes.
                return new ItemViewSearchWholeBeanCoffeesBindingImpl(component, view);
            case 290:
                if (!"layout/item_view_terms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_terms is invalid. Received: " + tag);
                }
                return new TermsBinding(component, view);
            case 291:
                if (!"layout/item_view_top_suggestion_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_top_suggestion_events is invalid. Received: "
                            + tag);
                }
                return new EventDetailsBinding3(component, view);
            case 292:
                if (!"layout/item_view_you_might_enjoy_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_view_you_might_enjoy is invalid. Received: "
                            + tag);
                }
                return new SearchResultsBinding2(component, view);
            case 293:
                if (!"layout/item_working_hours_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_working_hours is invalid. Received: " + tag);
                }
                return new StoreTimingsBinding(component, view);
            case 294:
                if (!"layout/item_you_might_enjoy_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_you_might_enjoy_row is invalid. Received: " + tag);
                }
                return new TextOnlyBinding(component, view);
            case 295:
                if (!"layout/layout_addons_list_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_addons_list_container is invalid. Received: "
                            + tag);
                }
                return new AddonsBinding(component, view);
            case 296:
                // The literal keeps the layout's "collaps" spelling verbatim, because the tag the
                // view carries is built from the layout file name.
                if (!"layout/layout_collaps_digital_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_collaps_digital_card is invalid. Received: "
                            + tag);
                }
                return new HeaderBinding2(component, view);
            case 297:
                if (!"layout/layout_collaps_popular_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_collaps_popular_card is invalid. Received: "
                            + tag);
                }
                return new PopularBlogBinding(component, view);
            case 298:
                if (!"layout/layout_condiments_list_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_condiments_list_container is invalid. Received: "
                            + tag);
                }
                return new LayoutCondimentsListContainerBindingImpl(component, view);
            case 299:
                if (!"layout/layout_customizations_product_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_customizations_product_container is invalid. Received: "
                            + tag);
                }
                return new LayoutCustomizationsProductContainerBindingImpl(component, view);
            case 300:
                if (!"layout/layout_delivery_add_change_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_delivery_add_change_address is invalid. Received: "
                            + tag);
                }
                // Case 300 is the last one here, since (300 - 1) / 50 = 5.
                return new LayoutDeliveryAddChangeAddressBindingImpl(component, view);
            default:
                // Ids outside 251 to 300 yield null.
                return null;
        }
    }

    /**
     * Handles internal ids 301 to 350, the quotient-6 block. Several classes built here were
     * already constructed for earlier layouts (cases 309, 310, 321, 324 and 342), so this block
     * has more shared types than any other.
     */
    private final ViewDataBinding createBindingsFor301To350(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 301:
                if (!"layout/layout_details_image_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_details_image_card is invalid. Received: "
                            + tag);
                }
                // layout_details_image_card (301) pairs with EventImagePagerBinding, while
                // layout_promotion_detail_image_card (318) pairs with ProductCardBinding7.
                return new EventImagePagerBinding(component, view);
            case 302:
                if (!"layout/layout_digital_card_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_digital_card_detail is invalid. Received: "
                            + tag);
                }
                return new LayoutDigitalCardDetailBindingImpl(component, view);
            case 303:
                if (!"layout/layout_digital_card_detail_bottom_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_digital_card_detail_bottom_view is invalid. Received: "
                            + tag);
                }
                return new LayoutDigitalCardDetailBottomViewBindingImpl(component, view);
            case 304:
                if (!"layout/layout_event_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_event_feedback is invalid. Received: " + tag);
                }
                return new FeedbackFormBinding2(component, view);
            case 305:
                if (!"layout/layout_from_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_from_detail is invalid. Received: " + tag);
                }
                return new LayoutFromDetailBindingImpl(component, view);
            case 306:
                if (!"layout/layout_gc_current_item_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_gc_current_item_detail is invalid. Received: "
                            + tag);
                }
                return new PaymentCardBinding2(component, view);
            case 307:
                if (!"layout/layout_gift_card_amount_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_gift_card_amount is invalid. Received: " + tag);
                }
                return new LayoutGiftCardAmountBindingImpl(component, view);
            case 308:
                if (!"layout/layout_gift_card_recipient_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_gift_card_recipient_detail is invalid. Received: "
                            + tag);
                }
                return new GiftFormBinding2(component, view);
            case 309:
                if (!"layout/layout_gift_card_sender_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_gift_card_sender_detail is invalid. Received: "
                            + tag);
                }
                // Second use of SendGiftBinding, after item_view_search_message at case 286.
                return new SendGiftBinding(component, view);
            case 310:
                if (!"layout/layout_help_center_guest_mobile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_help_center_guest_mobile is invalid. Received: "
                            + tag);
                }
                // Second use of PhoneInputBindingImpl, after fragment_reload_auto_card at case
                // 114.
                return new PhoneInputBindingImpl(component, view);
            case 311:
                if (!"layout/layout_help_center_recent_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_help_center_recent_order is invalid. Received: "
                            + tag);
                }
                return new LayoutHelpCenterRecentOrderBindingImpl(component, view);
            case 312:
                if (!"layout/layout_help_center_stolen_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_help_center_stolen_card is invalid. Received: "
                            + tag);
                }
                return new LayoutHelpCenterStolenCardBindingImpl(component, view);
            case 313:
                if (!"layout/layout_load_transfer_balance_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_load_transfer_balance is invalid. Received: "
                            + tag);
                }
                return new PaymentSelectionBinding(component, view);
            case 314:
                if (!"layout/layout_no_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_no_address is invalid. Received: " + tag);
                }
                return new AddressListBinding2(component, view);
            case 315:
                if (!"layout/layout_no_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_no_order is invalid. Received: " + tag);
                }
                return new ErrorLocationBinding(component, view);
            case 316:
                if (!"layout/layout_order_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_order_feedback is invalid. Received: " + tag);
                }
                return new FeedbackFragmentBinding(component, view);
            case 317:
                if (!"layout/layout_pay_and_place_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_pay_and_place is invalid. Received: " + tag);
                }
                return new PlaceOrderBinding(component, view);
            case 318:
                if (!"layout/layout_promotion_detail_image_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_promotion_detail_image_card is invalid. Received: "
                            + tag);
                }
                return new ProductCardBinding7(component, view);
            case 319:
                if (!"layout/layout_rate_order_dashboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_rate_order_dashboard is invalid. Received: "
                            + tag);
                }
                return new RatingShimmerBinding(component, view);
            case 320:
                if (!"layout/layout_recent_order_bar_dashboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_recent_order_bar_dashboard is invalid. Received: "
                            + tag);
                }
                return new LayoutRecentOrderBarDashboardBindingImpl(component, view);
            case 321:
                if (!"layout/layout_reload_bottom_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_reload_bottom_view is invalid. Received: "
                            + tag);
                }
                // Second use of PersonalDetailsBinding, after fragment_personal_details at case
                // 104.
                return new PersonalDetailsBinding(component, view);
            case 322:
                if (!"layout/layout_search_blog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_blog is invalid. Received: " + tag);
                }
                return new SearchBinding(component, view);
            case 323:
                if (!"layout/layout_search_digital_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_digital_card is invalid. Received: "
                            + tag);
                }
                return new SearchScreenBinding(component, view);
            case 324:
                if (!"layout/layout_search_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_events is invalid. Received: " + tag);
                }
                // Second use of SearchBinding2, after item_saved_event at case 260.
                return new SearchBinding2(component, view);
            case 325:
                if (!"layout/layout_search_gift_merchandise_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_gift_merchandise is invalid. Received: "
                            + tag);
                }
                return new SearchBinding3(component, view);
            case 326:
                if (!"layout/learn_about_coffee_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for learn_about_coffee_shimmer is invalid. Received: "
                            + tag);
                }
                return new LearnAboutCoffeeBinding2(component, view);
            case 327:
                if (!"layout/location_marker_tool_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for location_marker_tool_tip is invalid. Received: " + tag);
                }
                return new TextTitleBinding(component, view);
            case 328:
                if (!"layout/location_permission_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for location_permission_dialog is invalid. Received: "
                            + tag);
                }
                return new PopupDialogBinding(component, view);
            case 329:
                // marker_tool_tip (329) and location_marker_tool_tip (327) share a suffix, but
                // equals compares the whole string, so "layout/location_marker_tool_tip_0" does
                // not satisfy this case and the reverse also holds.
                if (!"layout/marker_tool_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for marker_tool_tip is invalid. Received: " + tag);
                }
                return new TextTitleBinding2(component, view);
            case 330:
                if (!"layout/menu_sticky_note_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for menu_sticky_note_item is invalid. Received: " + tag);
                }
                return new MenuStickyNoteItemBindingImpl(component, view);
            case 331:
                if (!"layout/msr_shimmer_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msr_shimmer_layout is invalid. Received: " + tag);
                }
                return new SelectCityBinding(component, view);
            case 332:
                if (!"layout/nearby_store_image_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nearby_store_image_item is invalid. Received: " + tag);
                }
                return new StoreImageBinding(component, view);
            case 333:
                if (!"layout/nearby_store_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nearby_store_item is invalid. Received: " + tag);
                }
                return new StoreItemBindingImpl(component, view);
            case 334:
                if (!"layout/nearby_stores_bottom_sheet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nearby_stores_bottom_sheet is invalid. Received: "
                            + tag);
                }
                return new NearbyStoresBottomSheetBindingImpl(component, view);
            case 335:
                if (!"layout/offers_snackbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for offers_snackbar is invalid. Received: " + tag);
                }
                return new CartDiscountBinding(component, view);
            case 336:
                if (!"layout/opt_contact_delivery_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for opt_contact_delivery is invalid. Received: " + tag);
                }
                return new CheckboxItemBinding(component, view);
            case 337:
                if (!"layout/other_address_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for other_address_details is invalid. Received: " + tag);
                }
                return new OrderingFormBinding(component, view);
            case 338:
                if (!"layout/other_payments_modes_profile_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for other_payments_modes_profile_layout is invalid. Received: "
                            + tag);
                }
                return new PaymentBinding5(component, view);
            case 339:
                if (!"layout/pay_barista_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pay_barista_view is invalid. Received: " + tag);
                }
                return new BaristaMessageBinding(component, view);
            case 340:
                if (!"layout/payment_pending_dialog_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for payment_pending_dialog_layout is invalid. Received: "
                            + tag);
                }
                return new PaymentProcessingBinding(component, view);
            case 341:
                if (!"layout/personal_detail_refer_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for personal_detail_refer_screen is invalid. Received: "
                            + tag);
                }
                return new ReferralCodeBinding2(component, view);
            case 342:
                if (!"layout/personal_information_pin_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for personal_information_pin_screen is invalid. Received: "
                            + tag);
                }
                // Second use of EnterLoginDetailsBinding, after case 143; each layout still needs
                // its own tag to get it.
                return new EnterLoginDetailsBinding(component, view);
            case 343:
                if (!"layout/pop_up_congratulations_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pop_up_congratulations_events is invalid. Received: "
                            + tag);
                }
                return new TicketDialogBinding(component, view);
            case 344:
                if (!"layout/popup_redeem_reward_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popup_redeem_reward is invalid. Received: " + tag);
                }
                return new PopupRedeemRewardBindingImpl(component, view);
            case 345:
                if (!"layout/popup_remove_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popup_remove_card is invalid. Received: " + tag);
                }
                return new PopupRemoveCardBindingImpl(component, view);
            case 346:
                if (!"layout/popup_remove_cart_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popup_remove_cart_item is invalid. Received: " + tag);
                }
                return new PopupRemoveCartItemBindingImpl(component, view);
            case 347:
                if (!"layout/popup_set_pin_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popup_set_pin_success is invalid. Received: " + tag);
                }
                return new PopupSetPinSuccessBindingImpl(component, view);
            case 348:
                if (!"layout/popup_stolen_card_request_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popup_stolen_card_request_success is invalid. Received: "
                            + tag);
                }
                return new DialogPageBinding(component, view);
            case 349:
                if (!"layout/product_menu_motion_toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for product_menu_motion_toolbar is invalid. Received: "
                            + tag);
                }
                return new OrderDetailsBinding(component, view);
            case 350:
                if (!"layout/profile_picture_template_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_picture_template_item is invalid. Received: "
                            + tag);
                }
                // Case 350 is the last one here, since (350 - 1) / 50 = 6.
                return new ProfileImageBinding(component, view);
            default:
                // Ids outside 301 to 350 yield null.
                return null;
        }
    }

    /**
     * Handles internal ids 351 to 400, the quotient-7 block. Trace for rewards_tip: table value
     * 372, (372 - 1) / 50 = 7, this method, case 372, tag "layout/rewards_tip_0", result
     * RewardsTipBindingImpl.
     */
    private final ViewDataBinding createBindingsFor351To400(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 351:
                if (!"layout/profile_settings_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_settings_account is invalid. Received: " + tag);
                }
                return new SettingsBindingImpl(component, view);
            case 352:
                if (!"layout/profile_settings_app_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_settings_app_permission is invalid. Received: "
                            + tag);
                }
                return new SwitchSettingsBinding(component, view);
            case 353:
                if (!"layout/profile_settings_legal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_settings_legal is invalid. Received: " + tag);
                }
                return new TermsPrivacyBinding(component, view);
            case 354:
                if (!"layout/profile_settings_preference_terms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_settings_preference_terms is invalid. Received: "
                            + tag);
                }
                return new NotificationPrefsBinding(component, view);
            case 355:
                if (!"layout/profile_settings_security_privacy_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for profile_settings_security_privacy is invalid. Received: "
                            + tag);
                }
                return new DeviceLockBindingImpl(component, view);
            case 356:
                if (!"layout/promotional_banners_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for promotional_banners_layout is invalid. Received: "
                            + tag);
                }
                return new PagerIndicatorBinding2(component, view);
            case 357:
                if (!"layout/promotional_terms_conditions_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for promotional_terms_conditions_item_layout is invalid. Received: "
                            + tag);
                }
                // TitleDividerBinding2 is also returned for shimmer_rewards_benefits at case 395.
                return new TitleDividerBinding2(component, view);
            case 358:
                if (!"layout/reach_to_us_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for reach_to_us_layout is invalid. Received: " + tag);
                }
                return new ReachUsCardBindingImpl(component, view);
            case 359:
                if (!"layout/refer_friend_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for refer_friend_layout is invalid. Received: " + tag);
                }
                return new ReferFriendBindingImpl(component, view);
            case 360:
                if (!"layout/reload_snackbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for reload_snackbar is invalid. Received: " + tag);
                }
                return new OrderBriefBinding(component, view);
            case 361:
                if (!"layout/reset_password_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
                }
                // reset_password_fragment gets ResetPasswordBinding, not the
                // ResetPasswordBindingImpl that case 146 builds for get_help_fragment.
                return new ResetPasswordBinding(component, view);
            case 362:
                if (!"layout/reward_screen_top_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for reward_screen_top_view is invalid. Received: " + tag);
                }
                return new RewardsTierBinding(component, view);
            case 363:
                if (!"layout/rewards_barista_message_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_barista_message_layout is invalid. Received: "
                            + tag);
                }
                return new BaristaLoginBinding(component, view);
            case 364:
                if (!"layout/rewards_benefits_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_benefits is invalid. Received: " + tag);
                }
                return new BenefitsBindingImpl(component, view);
            case 365:
                if (!"layout/rewards_faq_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_faq is invalid. Received: " + tag);
                }
                return new FaqSectionBinding(component, view);
            case 366:
                if (!"layout/rewards_how_it_works_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_how_it_works is invalid. Received: " + tag);
                }
                return new RewardsViewBinding(component, view);
            case 367:
                if (!"layout/rewards_membership_status_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_membership_status is invalid. Received: "
                            + tag);
                }
                return new TierInfoBinding(component, view);
            case 368:
                if (!"layout/rewards_recent_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_recent_activity is invalid. Received: " + tag);
                }
                return new RecentActivityBindingImpl(component, view);
            case 369:
                if (!"layout/rewards_recent_activity_sheet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_recent_activity_sheet is invalid. Received: "
                            + tag);
                }
                // Second use of RewardsScreenBinding, after case 130.
                return new RewardsScreenBinding(component, view);
            case 370:
                if (!"layout/rewards_recent_rewards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_recent_rewards is invalid. Received: " + tag);
                }
                return new RewardsBinding(component, view);
            case 371:
                if (!"layout/rewards_refer_friend_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_refer_friend is invalid. Received: " + tag);
                }
                // rewards_refer_friend gets BaristaCardBindingImpl; item_barista_card at case 165
                // gets the separate BaristaCardBindingImpl2.
                return new BaristaCardBindingImpl(component, view);
            case 372:
                if (!"layout/rewards_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rewards_tip is invalid. Received: " + tag);
                }
                return new RewardsTipBindingImpl(component, view);
            case 373:
                // The literal copies the layout's "transction" spelling; row_past_transction (373)
                // and row_transction (375) both keep it, and their tags differ by the "past_"
                // part.
                if (!"layout/row_past_transction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_past_transction is invalid. Received: " + tag);
                }
                return new RowPastTransctionBindingImpl(component, view);
            case 374:
                if (!"layout/row_recent_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_recent_order is invalid. Received: " + tag);
                }
                // Second use of ProductDetailCardBinding, after fragment_reward_order_detail at
                // case 122.
                return new ProductDetailCardBinding(component, view);
            case 375:
                if (!"layout/row_transction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_transction is invalid. Received: " + tag);
                }
                return new OrderRowBinding(component, view);
            case 376:
                if (!"layout/saved_card_shimmer_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for saved_card_shimmer_layout is invalid. Received: "
                            + tag);
                }
                return new CardItemBinding3(component, view);
            case 377:
                if (!"layout/search_store_shimmer_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for search_store_shimmer_layout is invalid. Received: "
                            + tag);
                }
                return new StoreItemsShimmerBinding(component, view);
            case 378:
                if (!"layout/searchbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for searchbar is invalid. Received: " + tag);
                }
                return new StoreSearchBinding2(component, view);
            case 379:
                if (!"layout/select_city_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for select_city_item_layout is invalid. Received: " + tag);
                }
                return new CityLocationBinding(component, view);
            case 380:
                if (!"layout/select_store_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for select_store_item_layout is invalid. Received: " + tag);
                }
                return new StoreItemBindingImpl2(component, view);
            case 381:
                // Case 381 sits between 380 and 382 here just as its table entry does; the label
                // and the table value must both be 381 for this tag check to be reached.
                if (!"layout/dralanix_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dralanix_item is invalid. Received: " + tag);
                }
                return new DralanixItemBinding(component, view);
            case 382:
                if (!"layout/set_pin_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for set_pin_fragment is invalid. Received: " + tag);
                }
                return new SetPinBinding(component, view);
            case 383:
                if (!"layout/shimmer_cart_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_cart is invalid. Received: " + tag);
                }
                return new ShimmerCartBindingImpl(component, view);
            case 384:
                if (!"layout/shimmer_ecard_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_ecard_confirmation is invalid. Received: "
                            + tag);
                }
                return new ProductItemBinding4(component, view);
            case 385:
                if (!"layout/shimmer_global_search_result_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_global_search_result_list is invalid. Received: "
                            + tag);
                }
                return new ProductMenuBinding(component, view);
            case 386:
                if (!"layout/shimmer_item_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_item_notification is invalid. Received: "
                            + tag);
                }
                return new ShimmerNotificationBinding(component, view);
            case 387:
                if (!"layout/shimmer_merchandise_select_city_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_merchandise_select_city is invalid. Received: "
                            + tag);
                }
                return new ShimmerMerchandiseSelectCityBindingImpl(component, view);
            case 388:
                if (!"layout/shimmer_news_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_news_list is invalid. Received: " + tag);
                }
                return new NewsShimmerBinding(component, view);
            case 389:
                if (!"layout/shimmer_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_notification is invalid. Received: " + tag);
                }
                return new NotificationListBinding(component, view);
            case 390:
                if (!"layout/shimmer_offer_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_offer_item is invalid. Received: " + tag);
                }
                return new ShimmerAddItemBinding2(component, view);
            case 391:
                if (!"layout/shimmer_offer_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_offer_list is invalid. Received: " + tag);
                }
                return new OfferListBinding2(component, view);
            case 392:
                if (!"layout/shimmer_order_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_order_item is invalid. Received: " + tag);
                }
                return new ProductItemBinding(component, view);
            case 393:
                if (!"layout/shimmer_reward_guest_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_reward_guest is invalid. Received: " + tag);
                }
                return new ShimmerRewardGuestBindingImpl(component, view);
            case 394:
                if (!"layout/shimmer_reward_register_user_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_reward_register_user is invalid. Received: "
                            + tag);
                }
                return new RewardsShimmerBinding(component, view);
            case 395:
                if (!"layout/shimmer_rewards_benefits_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_benefits is invalid. Received: " + tag);
                }
                // Second use of TitleDividerBinding2, after
                // promotional_terms_conditions_item_layout at case 357.
                return new TitleDividerBinding2(component, view);
            case 396:
                if (!"layout/shimmer_rewards_faq_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_faq is invalid. Received: " + tag);
                }
                return new FaqBinding(component, view);
            case 397:
                if (!"layout/shimmer_rewards_how_it_works_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_how_it_works is invalid. Received: "
                            + tag);
                }
                return new ShimmerRewardsHowItWorksBindingImpl(component, view);
            case 398:
                if (!"layout/shimmer_rewards_membership_status_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_membership_status is invalid. Received: "
                            + tag);
                }
                return new IncludedBaristaBinding(component, view);
            case 399:
                if (!"layout/shimmer_rewards_recent_rewards_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_recent_rewards is invalid. Received: "
                            + tag);
                }
                return new SecondRewardBinding(component, view);
            case 400:
                if (!"layout/shimmer_rewards_refer_friend_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_rewards_refer_friend is invalid. Received: "
                            + tag);
                }
                // Case 400 is the last one here, since (400 - 1) / 50 = 7.
                return new BaristaViewBinding(component, view);
            default:
                // Ids outside 351 to 400 yield null.
                return null;
        }
    }

    /**
     * Handles internal ids 401 to 422, the quotient-8 block, which could take ids up to 450
     * without a new factory. Trace for welcome_screen: table value 420, (420 - 1) / 50 = 8, this
     * method, case 420, tag "layout/welcome_screen_0", result ShimmerOrderBinding.
     */
    private final ViewDataBinding createBindingsFor401To421(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 401:
                if (!"layout/shimmer_select_city_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_select_city_item_layout is invalid. Received: "
                            + tag);
                }
                return new ShimmerSelectCityItemLayoutBindingImpl(component, view);
            case 402:
                if (!"layout/shimmer_tier_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_tier_detail is invalid. Received: " + tag);
                }
                return new HeaderBinding3(component, view);
            case 403:
                if (!"layout/shimmer_track_my_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_track_my_order is invalid. Received: " + tag);
                }
                return new OrderDetailBinding2(component, view);
            case 404:
                if (!"layout/single_button_confirmation_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for single_button_confirmation_dialog is invalid. Received: "
                            + tag);
                }
                return new SingleButtonConfirmationDialogBindingImpl(component, view);
            case 405:
                if (!"layout/starbucks_app_version_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for starbucks_app_version is invalid. Received: " + tag);
                }
                return new ProfileNameBinding(component, view);
            case 406:
                if (!"layout/store_error_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for store_error_layout is invalid. Received: " + tag);
                }
                // store_error_layout returns ErrorPinBinding, while error_pin_layout at case 36
                // returns ErrorStateBindingImpl.
                return new ErrorPinBinding(component, view);
            case 407:
                if (!"layout/store_nearby_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for store_nearby_layout is invalid. Received: " + tag);
                }
                return new NearbyStoresBinding(component, view);
            case 408:
                if (!"layout/store_timing_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for store_timing_layout is invalid. Received: " + tag);
                }
                return new StoreInfoBindingImpl(component, view);
            case 409:
                if (!"layout/subscription_redeem_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_redeem_screen is invalid. Received: "
                            + tag);
                }
                return new ReferralBindingImpl(component, view);
            case 410:
                if (!"layout/success_message_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for success_message_layout is invalid. Received: " + tag);
                }
                return new SuccessViewBinding(component, view);
            case 411:
                if (!"layout/terms_of_use_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for terms_of_use_screen is invalid. Received: " + tag);
                }
                return new TermsOfUseScreenBindingImpl(component, view);
            case 412:
                if (!"layout/tier_details_gold_benefits_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tier_details_gold_benefits is invalid. Received: "
                            + tag);
                }
                return new GoldTierBindingImpl(component, view);
            case 413:
                if (!"layout/tier_details_green_benefits_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tier_details_green_benefits is invalid. Received: "
                            + tag);
                }
                return new TierBenefitsBinding(component, view);
            case 414:
                if (!"layout/tier_details_sheet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tier_details_sheet is invalid. Received: " + tag);
                }
                return new TierDetailsBinding2(component, view);
            case 415:
                if (!"layout/track_delivery_person_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for track_delivery_person_details is invalid. Received: "
                            + tag);
                }
                return new GiftCardDeliveryBinding(component, view);
            case 416:
                if (!"layout/upcoming_event_layout_shimmer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for upcoming_event_layout_shimmer is invalid. Received: "
                            + tag);
                }
                return new OtherSimilarEventsBinding(component, view);
            case 417:
                if (!"layout/upcoming_online_event_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for upcoming_online_event_layout is invalid. Received: "
                            + tag);
                }
                return new EventRecyclerBinding(component, view);
            case 418:
                if (!"layout/view_cart_snackbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_cart_snackbar is invalid. Received: " + tag);
                }
                return new CartSummaryBinding(component, view);
            case 419:
                if (!"layout/warm_login_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for warm_login_screen is invalid. Received: " + tag);
                }
                return new LoginPinBinding(component, view);
            case 420:
                if (!"layout/welcome_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for welcome_screen is invalid. Received: " + tag);
                }
                // End of the welcome_screen trace: a matching tag gives ShimmerOrderBinding, a
                // class no other case constructs.
                return new ShimmerOrderBinding(component, view);
            case 421:
                if (!"layout/working_hours_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for working_hours_layout is invalid. Received: " + tag);
                }
                // Case 421 is the last of the table's main run; working_hours_layout pairs with
                // StoreHoursBinding, while item_working_hours at case 293 pairs with
                // StoreTimingsBinding.
                return new StoreHoursBinding(component, view);
            case 422:
                // Case 422 is listed in this factory because (422 - 1) / 50 = 8, whatever the
                // method's name says; placing it in any other factory would make it unreachable
                // and leave the layout with a null binding.
                if (!"layout/layout_product_expanded_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_product_expanded_card is invalid. Received: " + tag);
                }
                // layout_product_expanded_card gets AddItemBinding, while
                // item_product_expanded_view at case 240 gets ShapeableGalleryBinding.
                return new AddItemBinding(component, view);
            default:
                // Ids outside 401 to 422 yield null, including 423 to 450, which getDataBinder
                // would route here if the table ever assigned them.
                return null;
        }
    }

    /**
     * Supplies the extra mapper the data-binding runtime merges with this one; when this class
     * returns null for a layout, the merged mapper can still try the dependency for it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the one mapper added below; a new list is created on each call, so
        // callers may modify it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A fresh instance of the base adapters mapper is created on each call; because mappers
        // like this one keep no per-instance state, separate instances behave the same.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Entry point for single-root layouts. Steps: resource id to internal id via layoutIdLookup,
     * null-tag check, block choice by (internalId - 1) / 50, then the block factory's tag
     * comparison and construction. Returns null for layouts not in the table, and passes through a
     * factory's null or IllegalArgumentException unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get uses a binary search over its sorted keys and returns 0 for a key
        // that was never put, which is the value the next test relies on.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // 0 marks a layout this mapper does not know, so only positive values go on to the tag
        // check; everything else falls through to the final return null, leaving the layout for
        // another mapper.
        if (localizedLayoutId > 0) {
            // Only the root view's tag is read; child views are not examined by this mapper.
            Object tag = view.getTag();
            if (tag == null) {
                // Thrown before dispatch, so a null tag surfaces as this generic RuntimeException
                // instead of the per-layout IllegalArgumentException the factories would throw,
                // since their equals comparisons treat null as a mismatch.
                throw new RuntimeException("view must have a tag");
            }
            // Binding factories are split into blocks of 50 internal ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Quotient 0 covers internal ids 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50
                // = 0.
                case 0:
                    return createBindingsFor1To50(component, view, localizedLayoutId, tag);
                // Quotient 1 covers 51 through 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1:
                    return createBindingsFor51To100(component, view, localizedLayoutId, tag);
                // Quotient 2 covers 101 through 150.
                case 2:
                    return createBindingsFor101To150(component, view, localizedLayoutId, tag);
                // Quotient 3 covers 151 through 200.
                case 3:
                    return createBindingsFor151To200(component, view, localizedLayoutId, tag);
                // Quotient 4 covers 201 through 250.
                case 4:
                    return createBindingsFor201To250(component, view, localizedLayoutId, tag);
                // Quotient 5 covers 251 through 300.
                case 5:
                    return createBindingsFor251To300(component, view, localizedLayoutId, tag);
                // Quotient 6 covers 301 through 350.
                case 6:
                    return createBindingsFor301To350(component, view, localizedLayoutId, tag);
                // Quotient 7 covers 351 through 400.
                case 7:
                    return createBindingsFor351To400(component, view, localizedLayoutId, tag);
                // Quotient 8 covers 401 through 450; the table uses only 401 to 422, and case 422
                // lives in this factory despite its name.
                case 8:
                    return createBindingsFor401To421(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for layouts absent from the table and for any internal id whose quotient exceeds
        // 8, because the switch above has no default; a factory's own null never gets here, since
        // each case returns its factory's result directly.
        return null;
    }

    /**
     * Variant taking several root views for one layout. It never constructs a binding: it returns
     * null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Conditions are ordered so the short-circuit evaluation never indexes an empty array or
        // dereferences a null one: with views.length 0 the call returns before views[0] is read. A
        // layout absent from the table, or a first view that already has a tag, also ends in null.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            // null here covers four cases: no array, an empty array, a layout this mapper does not
            // know, or a first view that carries a tag.
            return null;
        }
        // Reached only when the layout is in the table and the first of several views has no tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Tag-to-layout lookup for DataBindingUtil.bind(View), which the app does not call.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so tag-based lookup through this mapper yields no layout id for
        // any layout, whatever its tag string.
        return 0;
    }

    /**
     * The app has no BR ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no BR id is turned into a name by this mapper.
        return null;
    }
}
