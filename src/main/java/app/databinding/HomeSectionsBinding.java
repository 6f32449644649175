/*
 * View binding for a scrolling home screen made of four included shimmer sections plus a
 * LinearLayout. bind walks the children in a fixed order, binding each include as soon as its root
 * is found, and builds the object only when all five lookups succeed. Otherwise it throws, naming
 * the first missing id. The result keeps the ScrollView root and the four nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class HomeSectionsBinding implements ViewBinding {

    /**
     * Cast from bind's argument only after every lookup succeeds, so a root that is not a
     * ScrollView fails with ClassCastException at that point.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final HomeNewsShimmerBinding newsForYouSection;

    @NonNull
    public final HomeOurBaristaShimmerBinding baristaSection;

    @NonNull
    public final LearnAboutCoffeeShimmerBinding learnSection;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final HomeFavouritesShimmerBinding favouritesSection;

    private HomeSectionsBinding(@NonNull ScrollView rootView, @NonNull HomeNewsShimmerBinding newsForYouSection,
                                @NonNull HomeOurBaristaShimmerBinding baristaSection,
                                @NonNull LearnAboutCoffeeShimmerBinding learnSection,
                                @NonNull LinearLayout parentLayout,
                                @NonNull HomeFavouritesShimmerBinding favouritesSection) {
        this.rootView = rootView;
        this.newsForYouSection = newsForYouSection;
        this.baristaSection = baristaSection;
        this.learnSection = learnSection;
        this.parentLayout = parentLayout;
        this.favouritesSection = favouritesSection;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the message below reports the first id whose view
        // was not found; e.g. if only ourLearnAboutCoffeeInclude is missing, the news and barista
        // bindings are built and then R.id.ourLearnAboutCoffeeInclude is reported.
        int id = R.id.newsForYouInclude;
        View newsForYouInclude = ViewBindings.findChildViewById(rootView, R.id.newsForYouInclude);
        if (newsForYouInclude != null) {
            // Each include is bound right after it is found, from the include's own root view
            // rather than from rootView.
            HomeNewsShimmerBinding binding_newsForYouSection =
                    HomeNewsShimmerBinding.bind(newsForYouInclude);
            id = R.id.ourBaristaRecommendsInclude;
            View ourBaristaRecommendsInclude = ViewBindings.findChildViewById(rootView, R.id.ourBaristaRecommendsInclude);
            if (ourBaristaRecommendsInclude != null) {
                HomeOurBaristaShimmerBinding binding_baristaSection =
                        HomeOurBaristaShimmerBinding.bind(ourBaristaRecommendsInclude);
                id = R.id.ourLearnAboutCoffeeInclude;
                View ourLearnAboutCoffeeInclude = ViewBindings.findChildViewById(rootView, R.id.ourLearnAboutCoffeeInclude);
                if (ourLearnAboutCoffeeInclude != null) {
                    LearnAboutCoffeeShimmerBinding binding_learnSection =
                            LearnAboutCoffeeShimmerBinding.bind(ourLearnAboutCoffeeInclude);
                    id = R.id.parentLayout;
                    // Unlike the includes, parentLayout is kept directly and must be a
                    // LinearLayout for the cast to succeed.
                    LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parentLayout);
                    if (parentLayout != null) {
                        id = R.id.yourFavouritesInclude;
                        View yourFavouritesInclude = ViewBindings.findChildViewById(rootView, R.id.yourFavouritesInclude);
                        if (yourFavouritesInclude != null) {
                            HomeFavouritesShimmerBinding binding_favouritesSection =
                                    HomeFavouritesShimmerBinding.bind(yourFavouritesInclude);

                            return new HomeSectionsBinding((ScrollView) rootView, binding_newsForYouSection,
                                    binding_baristaSection, binding_learnSection, parentLayout,
                                    binding_favouritesSection);
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException with the resource name of the id held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

}
