/*
 * Maps this module's data binding layouts to their generated binding classes. A static block fills
 * layoutIdToCode with each R.layout id and a small code from 1 to 25. getDataBinder turns a layout
 * id into that code, checks that the root view carries the expected "layout/<name>_0" tag, and
 * builds the matching binding. getLayoutId works the other way, from tag string to layout id, so
 * its tags must stay identical to those in getDataBinder. Binding class names do not follow the
 * layout names, so the switch is the only place that pairs them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TvFilterImplBinding;
import app.binding.ControllerBinding;
import app.binding.ImageCloseBinding;
import app.binding.ImageFrameBinding;
import app.binding.ItemCardBinding;
import app.binding.ListTextHeaderBinding;
import app.binding.MainBinding;
import app.binding.TvHomeImplBinding;
import app.binding.PlayerListAdBinding;
import app.binding.RecyclerRefreshBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshRecyclerImplBinding;
import app.binding.ScaleImageItemBinding;
import app.binding.SearchResultBinding;
import app.binding.TextCardBinding;
import app.binding.TextItemBinding;
import app.binding.TextLayoutBinding;
import app.binding.VideoDetailContentBinding;
import app.binding.VideoItemBinding;
import app.binding.VideoPlayerBinding;
import app.binding.WebViewImplBinding;
import app.binding.CardTitleBinding;
import app.binding.DetailBinding;
import app.binding.FrameItemBinding;
import app.binding.DrawFrameBinding;

import com.jalvenor.implement.R;

import java.util.ArrayList;
import java.util.List;

import lib.module.binding.DependencyBinderMapper;

/**
 * Holds no instance state; every instance reads the one static table, which is filled once when
 * the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder rejects any
     * code that is not above 0. A new layout needs a distinct positive code, an entry in the
     * static block and a matching case. If any one of these is missing, getDataBinder returns null for that
     * layout.
     */
    private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 1;
    /**
     * Each code is only a case label in getDataBinder, not a resource id; what matters is that
     * codes are distinct and above 0, not their order.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPLASH = 3;
    private static final int LAYOUT_ACTIVITYTVDETAILS = 4;
    private static final int LAYOUT_ACTIVITYTVPLAY = 5;
    private static final int LAYOUT_ACTIVITYTVSEARCH = 6;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 7;
    private static final int LAYOUT_DIALOGMAINAD = 8;
    private static final int LAYOUT_FRAGMENTDRAW = 9;
    private static final int LAYOUT_FRAGMENTIMAGE = 10;
    private static final int LAYOUT_FRAGMENTTV = 11;
    private static final int LAYOUT_FRAGMENTTVFILTER = 12;
    private static final int LAYOUT_FRAGMENTTVTYPE = 13;
    private static final int LAYOUT_FRAGMENTVIDEO = 14;
    private static final int LAYOUT_ITEMIMAGEDETAILS = 15;
    private static final int LAYOUT_ITEMIMAGELIST = 16;
    private static final int LAYOUT_ITEMSPEED = 17;
    private static final int LAYOUT_ITEMTVDETAILS = 18;
    private static final int LAYOUT_ITEMTVDETAILSHREF = 19;
    private static final int LAYOUT_ITEMTVFILTER = 20;
    private static final int LAYOUT_ITEMTVSEARCH = 21;
    private static final int LAYOUT_ITEMTVTYPE = 22;
    private static final int LAYOUT_ITEMVIDEO = 23;
    private static final int LAYOUT_MPCONTROLLER = 24;
    /**
     * The highest code, 25, equals the number of layouts and the capacity passed to the table
     * below.
     */
    private static final int LAYOUT_VIEWDRAGFLOATACTION = 25;
    /**
     * The constructor argument only sizes the backing arrays; SparseIntArray grows when more keys
     * are put, so adding a layout does not require changing this number.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(25);

    static {
        // The static block runs once at class load, before any method can read the table. For
        // example, get(R.layout.activity_main) gives 2, while an id that was never put here gives
        // 0.
        layoutIdToCode.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
        layoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdToCode.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdToCode.put(R.layout.activity_tv_details, LAYOUT_ACTIVITYTVDETAILS);
        layoutIdToCode.put(R.layout.activity_tv_play, LAYOUT_ACTIVITYTVPLAY);
        layoutIdToCode.put(R.layout.activity_tv_search, LAYOUT_ACTIVITYTVSEARCH);
        layoutIdToCode.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        layoutIdToCode.put(R.layout.dialog_main_ad, LAYOUT_DIALOGMAINAD);
        layoutIdToCode.put(R.layout.fragment_draw, LAYOUT_FRAGMENTDRAW);
        layoutIdToCode.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
        layoutIdToCode.put(R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
        layoutIdToCode.put(R.layout.fragment_tv_filter, LAYOUT_FRAGMENTTVFILTER);
        layoutIdToCode.put(R.layout.fragment_tv_type, LAYOUT_FRAGMENTTVTYPE);
        layoutIdToCode.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        layoutIdToCode.put(R.layout.item_image_details, LAYOUT_ITEMIMAGEDETAILS);
        layoutIdToCode.put(R.layout.item_image_list, LAYOUT_ITEMIMAGELIST);
        layoutIdToCode.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
        layoutIdToCode.put(R.layout.item_tv_details, LAYOUT_ITEMTVDETAILS);
        layoutIdToCode.put(R.layout.item_tv_details_href, LAYOUT_ITEMTVDETAILSHREF);
        layoutIdToCode.put(R.layout.item_tv_filter, LAYOUT_ITEMTVFILTER);
        layoutIdToCode.put(R.layout.item_tv_search, LAYOUT_ITEMTVSEARCH);
        layoutIdToCode.put(R.layout.item_tv_type, LAYOUT_ITEMTVTYPE);
        layoutIdToCode.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        layoutIdToCode.put(R.layout.mp_controller, LAYOUT_MPCONTROLLER);
        // Putting the same layout id twice would keep only the later code, since put replaces the
        // value of an existing key.
        layoutIdToCode.put(R.layout.view_drag_float_action, LAYOUT_VIEWDRAGFLOATACTION);
    }

    /**
     * Each call returns a new list holding two new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 fits the two mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        // The full package name is needed because the simple name DataBinderMapperImpl would refer
        // to this class itself.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new DependencyBinderMapper());
        return list;
    }

    /**
     * Resolves a single-root layout in four steps: the id must be known, the tag present, the tag
     * text matching, and then the binding is constructed; a failure at either tag step throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the table yields 0, the SparseIntArray default, so an unknown
        // layout reaches the final return null without the view being read.
        int id = layoutIdToCode.get(layoutId);
        if(id > 0) {
            // The tag is read only for known layouts, and each layout compares it against one
            // exact string.
            Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a binding, so the call
                // fails with an exception instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // A code that is put in the table but has no case here falls through the switch to
            // return null.
            switch(id) {
                // Trace: R.layout.activity_image_details gives code 1, the tag must be
                // "layout/activity_image_details_0", and a DetailBinding is built over the view.
                case LAYOUT_ACTIVITYIMAGEDETAILS: {
                    // Calling equals on the literal makes a tag of any other type or text compare
                    // false instead of failing, which leads to the IllegalArgumentException below.
                    if ("layout/activity_image_details_0".equals(tag)) {
                        return new DetailBinding(component, view);
                    }
                    // The message concatenates the tag, so it shows the toString value of whatever
                    // object was found.
                    throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // activity_splash is bound by FrameItemBinding; the pairing comes only from this
                // case, not from the names.
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new FrameItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTVDETAILS: {
                    if ("layout/activity_tv_details_0".equals(tag)) {
                        return new VideoDetailContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_details is invalid. Received: " + tag);
                }
                // Trace for code 5: a view with tag "layout/activity_tv_play_0" yields a
                // PlayerListAdBinding, while the same view with tag "layout/activity_tv_play_1"
                // throws.
                case LAYOUT_ACTIVITYTVPLAY: {
                    if ("layout/activity_tv_play_0".equals(tag)) {
                        return new PlayerListAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_play is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTVSEARCH: {
                    if ("layout/activity_tv_search_0".equals(tag)) {
                        return new SearchResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_search is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebViewImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                // As in every case, a failed tag check throws instead of returning null, so a
                // caller never gets a binding for a mismatched view.
                case LAYOUT_DIALOGMAINAD: {
                    if ("layout/dialog_main_ad_0".equals(tag)) {
                        return new ImageFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_main_ad is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDRAW: {
                    if ("layout/fragment_draw_0".equals(tag)) {
                        return new DrawFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTIMAGE: {
                    if ("layout/fragment_image_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTV: {
                    if ("layout/fragment_tv_0".equals(tag)) {
                        return new TvHomeImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTVFILTER: {
                    if ("layout/fragment_tv_filter_0".equals(tag)) {
                        return new TvFilterImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tv_filter is invalid. Received: " + tag);
                }
                // This literal and the one in getLayoutId must name the same layout, or tag lookup
                // and binding would disagree.
                case LAYOUT_FRAGMENTTVTYPE: {
                    if ("layout/fragment_tv_type_0".equals(tag)) {
                        return new RecyclerRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tv_type is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIDEO: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new RefreshRecyclerImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
                // Each call builds a new binding object over the given view; nothing here caches
                // or reuses bindings.
                case LAYOUT_ITEMIMAGEDETAILS: {
                    if ("layout/item_image_details_0".equals(tag)) {
                        return new ScaleImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_details is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMIMAGELIST: {
                    if ("layout/item_image_list_0".equals(tag)) {
                        return new CardTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSPEED: {
                    if ("layout/item_speed_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTVDETAILS: {
                    if ("layout/item_tv_details_0".equals(tag)) {
                        return new ListTextHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tv_details is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTVDETAILSHREF: {
                    if ("layout/item_tv_details_href_0".equals(tag)) {
                        return new TextCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tv_details_href is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTVFILTER: {
                    if ("layout/item_tv_filter_0".equals(tag)) {
                        return new TextLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tv_filter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTVSEARCH: {
                    if ("layout/item_tv_search_0".equals(tag)) {
                        return new VideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tv_search is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTVTYPE: {
                    if ("layout/item_tv_type_0".equals(tag)) {
                        return new ItemCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tv_type is invalid. Received: " + tag);
                }
                // Code 23 is item_video, bound by VideoPlayerBinding, while item_tv_search uses
                // VideoItemBinding; the similar names make these two easy to swap.
                case LAYOUT_ITEMVIDEO: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case LAYOUT_MPCONTROLLER: {
                    if ("layout/mp_controller_0".equals(tag)) {
                        return new ControllerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_controller is invalid. Received: " + tag);
                }
                // A new layout needs a code, a table entry and a case, and it also needs its tag
                // in getLayoutId, or tag lookups for it return 0.
                case LAYOUT_VIEWDRAGFLOATACTION: {
                    if ("layout/view_drag_float_action_0".equals(tag)) {
                        return new ImageCloseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_drag_float_action is invalid. Received: " + tag);
                }
            }
        }
        // null means this mapper builds no binding for the layout id.
        return null;
    }

    /**
     * Multi-view counterpart of getDataBinder; it validates the input but never constructs a
     * binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only when the array is non-null and non-empty
        // and the layout id is known; for example, a null views array goes straight to null.
        if (views != null && views.length != 0 && layoutIdToCode.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No multi-view binding is built for any layout, so every call that does not throw returns
        // null.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it maps a tag string to the R.layout id whose
     * case expects that tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the switch, because switching on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive: "layout/activity_main_0" gives
        // R.layout.activity_main, while "layout/activity_main_1" or "Layout/activity_main_0" falls
        // to the default.
        switch (tag) {
            case "layout/activity_image_details_0":
                return R.layout.activity_image_details;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_tv_details_0":
                return R.layout.activity_tv_details;
            case "layout/activity_tv_play_0":
                return R.layout.activity_tv_play;
            case "layout/activity_tv_search_0":
                return R.layout.activity_tv_search;
            case "layout/activity_web_view_0":
                return R.layout.activity_web_view;
            case "layout/dialog_main_ad_0":
                return R.layout.dialog_main_ad;
            case "layout/fragment_draw_0":
                return R.layout.fragment_draw;
            case "layout/fragment_image_0":
                return R.layout.fragment_image;
            case "layout/fragment_tv_0":
                return R.layout.fragment_tv;
            case "layout/fragment_tv_filter_0":
                return R.layout.fragment_tv_filter;
            case "layout/fragment_tv_type_0":
                return R.layout.fragment_tv_type;
            case "layout/fragment_video_0":
                return R.layout.fragment_video;
            case "layout/item_image_details_0":
                return R.layout.item_image_details;
            case "layout/item_image_list_0":
                return R.layout.item_image_list;
            case "layout/item_speed_0":
                return R.layout.item_speed;
            case "layout/item_tv_details_0":
                return R.layout.item_tv_details;
            case "layout/item_tv_details_href_0":
                return R.layout.item_tv_details_href;
            case "layout/item_tv_filter_0":
                return R.layout.item_tv_filter;
            case "layout/item_tv_search_0":
                return R.layout.item_tv_search;
            case "layout/item_tv_type_0":
                return R.layout.item_tv_type;
            case "layout/item_video_0":
                return R.layout.item_video;
            case "layout/mp_controller_0":
                return R.layout.mp_controller;
            case "layout/view_drag_float_action_0":
                return R.layout.view_drag_float_action;
            default:
                // 0 stands for an unknown tag, the same value the table in getDataBinder returns
                // for an unknown layout id.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the data binding id for all properties and is named "_all"; every other id gives
        // null, since no other variable names are mapped here.
        return id == 0 ? "_all" : null;
    }
}
