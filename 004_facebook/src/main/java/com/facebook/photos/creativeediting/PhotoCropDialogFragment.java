/*
 * Shows a full-screen dialog where the user adjusts a crop rectangle over one photo and passes it
 * back to a listener. show() adds at most one dialog per fragment manager, found by TAG. After
 * each layout the layout listener reads the image bounds and places the crop overlay. The overlay
 * reports changes through the crop-change listener, which stores them in cropBox without the view
 * padding, and the Done button hands a copy of cropBox to dismissListener. The URI, size and crop
 * box go into saved state, so a recreated dialog reloads the same photo and crop.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.ContextUtils;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.base.fragment.FbDialogFragment;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoCropDialogFragment extends FbDialogFragment {
  private static final String TAG = PhotoCropDialogFragment.class.getSimpleName();
  private static final CallerContext CALLER_CONTEXT = new CallerContext(
      PhotoCropDialogFragment.class, "composer");

  /**
   * Crop in photoView's coordinates with the padding taken out; null means none was given and the
   * overlay has not reported one.
   */
  @Nullable
  RectF cropBox;

  @Inject
  DrawableHierarchyControllerBuilder drawableBuilder;

  @Nullable
  private Uri photoUri;
  @Nullable
  PhotoCropDialogFragment$CropDialogDismissListener dismissListener;
  SimpleDrawableHierarchyView photoView;
  RotatingFrameLayout contentFrame;

  private CropOverlayView cropOverlay;
  /**
   * Origin of the image bounds at the last applied layout; the layout listener compares against it
   * to skip layouts that left the image where it was.
   */
  float lastTop;
  float lastLeft;
  private int photoWidth;
  private int photoHeight;

  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = createLayoutListener();
  private CropOverlayView.OnCropChangeListener cropChangeListener = createCropChangeListener();
  private final FbTitleBar.OnToolbarButtonListener toolbarListener = createToolbarListener();

  public static void show(View header, Uri photoUri, int photoWidth, int photoHeight,
      PhotoCropDialogFragment$CropDialogDismissListener dismissListener,
      @Nullable RectF initialCropRect) {
    // Null when no host is found or its state is already saved, and then nothing is shown, since a
    // fragment transaction committed after state saving throws.
    FragmentManager fragmentManager = findFragmentManager(header);
    if (fragmentManager != null) {
      PhotoCropDialogFragment dialog =
          (PhotoCropDialogFragment) fragmentManager.findFragmentByTag(TAG);
      // An existing dialog under TAG is left alone, so a second click while it is open adds no
      // second dialog and its new arguments are dropped.
      if (dialog == null) {
        dialog = new PhotoCropDialogFragment();
        dialog.initialize(photoUri, photoWidth, photoHeight, dismissListener, initialCropRect);
        dialog.show(findFragmentManager(header), TAG);
        // Runs the show transaction at once, so a following findFragmentByTag(TAG), as in
        // setDismissListener(), already finds the dialog.
        fragmentManager.executePendingTransactions();
      }
    }
  }

  public static void setDismissListener(View header,
      PhotoCropDialogFragment$CropDialogDismissListener dismissListener) {
    // A null listener fails here; when no dialog is open the call changes nothing.
    Preconditions.checkNotNull(dismissListener);

    FragmentManager fragmentManager = findFragmentManager(header);
    if (fragmentManager != null) {
      final PhotoCropDialogFragment dialog =
          (PhotoCropDialogFragment) fragmentManager.findFragmentByTag(TAG);
      if (dialog != null) {
        dialog.dismissListener = dismissListener;
      }
    }
  }

  @Nullable
  private static FragmentManager findFragmentManager(View view) {
    Preconditions.checkNotNull(view);
    Context context = view.getContext();
    FragmentManagerHost fragmentManagerHost =
        ContextUtils.findContextOfType(context, FragmentManagerHost.class);
    if (fragmentManagerHost != null && !fragmentManagerHost.getHostFragmentManager().isStateSaved()) {
      return fragmentManagerHost.getHostFragmentManager();
    }
    return null;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    inject(this);
    this.setStyle(STYLE_NO_FRAME, R.style.crop_dialog_style);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.photo_crop_dialog, container, false);
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    photoView = (SimpleDrawableHierarchyView) view.findViewById(R.id.photo_crop_imageview);
    // Image bounds are only known after layout, so the crop is placed from this listener; it is
    // removed again in onDestroyView().
    photoView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    final ComposerBaseTitleBar titleBar =
        (ComposerBaseTitleBar) view.findViewById(R.id.photo_crop_titlebar);
    setupTitleBar(titleBar);

    this.cropOverlay = new CropOverlayView(getContext());
    cropOverlay.setOnCropChangeListener(cropChangeListener);
    cropOverlay.initialize();

    contentFrame = (RotatingFrameLayout) findViewById(R.id.photo_crop_content);
    // Added as the last child, so the overlay draws above the photo inside the frame.
    contentFrame.addView(cropOverlay);
    findViewById(R.id.rotation_footer_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The frame holds both the photo and the overlay, so they turn together.
        contentFrame.rotate();
      }
    });

    if (savedInstanceState == null) {
      // Otherwise the image is loaded once the saved state has been restored
      loadImage();
    }
  }

  @Override
  public final void onDestroyView() {
    // photoView is still null if onViewCreated() never ran, and then there is no listener to
    // remove.
    if (photoView != null) {
      // removeOnGlobalLayoutListener exists only from API 16; older versions have only
      // removeGlobalOnLayoutListener.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        photoView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      } else {
        photoView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
      }
    }

    super.onDestroyView();
  }

  @Override
  public final void onSaveInstanceState(Bundle outstate) {
    super.onSaveInstanceState(outstate);
    // Keys must match the ones read in onViewStateRestored().
    outstate.putParcelable("photo_crop_photo_uri", photoUri);
    outstate.putInt("photo_crop_photo_width", photoWidth);
    outstate.putInt("photo_crop_photo_height", photoHeight);
    // A missing key reads back as null in onViewStateRestored(), which means no crop.
    if (cropBox != null) {
      outstate.putParcelable("photo_crop_dialog_crop_box", cropBox);
    }
  }

  @Override
  public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getParcelable("photo_crop_photo_uri");
      // A missing key reads back as 0.
      photoWidth = savedInstanceState.getInt("photo_crop_photo_width");
      photoHeight = savedInstanceState.getInt("photo_crop_photo_height");
      cropBox = savedInstanceState.getParcelable("photo_crop_dialog_crop_box");
      // onViewCreated() skips loading when there is saved state, so this is where a recreated
      // dialog loads its photo.
      loadImage();
    }
  }

  private void initialize(Uri uri, int width, int height,
      PhotoCropDialogFragment$CropDialogDismissListener dismissListener,
      @Nullable RectF initialCropRect) {
    // Runs only from show(), before the dialog is added; a dialog the system recreates skips it
    // and gets these fields from saved state instead.
    this.photoUri = Preconditions.checkNotNull(uri);
    this.photoWidth = width;
    this.photoHeight = height;
    this.dismissListener = Preconditions.checkNotNull(dismissListener);
    // Copied so that nothing done here reaches the caller's rectangle.
    this.cropBox = initialCropRect == null ? null : new RectF(initialCropRect);
  }

  private CropOverlayView.OnCropChangeListener createCropChangeListener() {
    return new CropOverlayView.OnCropChangeListener() {
      @Override
      public final void onCropChange(RectF newCrop) {
        Preconditions.checkNotNull(newCrop);
        // The overlay reports in its own coordinates, which include photoView's padding. Example:
        // with padding left 16 and top 8, an overlay rectangle (116, 58, 316, 258) is stored as
        // (100, 50, 300, 250), and applyCropBox() adds the same offset back.
        PhotoCropDialogFragment.removePadding(newCrop, photoView);
        PhotoCropDialogFragment.this.cropBox = newCrop;
      }
    };
  }

  private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
    return new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        RectF imageBounds = new RectF();
        photoView.getDrawableHierarchy().getImageBounds(imageBounds);
        // lastTop and lastLeft start at 0, so without the (0, 0) clause an image at the origin
        // would compare equal and never be applied; with it, such an image is applied on every
        // layout.
        if (imageBounds.top != lastTop || imageBounds.left != lastLeft ||
            (imageBounds.left == 0 && imageBounds.top == 0)) {
          lastTop = imageBounds.top;
          lastLeft = imageBounds.left;

          applyCropBox(imageBounds);
        }
      }
    };
  }

  private void applyCropBox(RectF imageBounds) {
    // An image whose bounds start at the view's top-left corner counts as a full crop: the overlay
    // still gets its bounds but is not activated.
    boolean startWithFullCrop = imageBounds.left == 0 && imageBounds.top == 0;

    // We need to adjust the view bounds so they contain the padding as well
    RectF viewBounds = new RectF(imageBounds);
    // imageBounds is shifted only after viewBounds was copied from it. Example: image (0, 0, 400,
    // 300) with 16 px padding on every side gives imageBounds (16, 16, 416, 316) and viewBounds
    // (0, 0, 432, 332), which keeps its origin and grows by the total padding.
    PhotoCropDialogFragment.addPadding(imageBounds, photoView);
    viewBounds.bottom += photoView.getPaddingTop() + photoView.getPaddingBottom();
    viewBounds.right += photoView.getPaddingLeft() + photoView.getPaddingRight();

    // The overlay gets a copy of cropBox moved into its coordinates, so cropBox itself stays
    // without padding on every pass. A null box stays null.
    RectF overlayCropBox = cropBox == null ? null : new RectF(cropBox);
    PhotoCropDialogFragment.addPadding(overlayCropBox, photoView);
    cropOverlay.setBounds(imageBounds, viewBounds, overlayCropBox);

    // This is not a full screen crop
    if (!startWithFullCrop) {
      cropOverlay.activate();
    }
  }

  private void loadImage() {
    // Needs photoUri, so it only runs after initialize() or after the state has been restored in
    // onViewStateRestored().
    DrawableHierarchyController controller = drawableBuilder
        .setImageParams(FetchImageParams.create(photoUri, photoWidth, photoHeight))
        .setCallerContext(CALLER_CONTEXT)
        .build();

    photoView.setController(controller);
  }

  /**
   * A pure translation by the left and top padding: width and height stay the same, and a null
   * rectangle is skipped.
   */
  private static void addPadding(RectF rectF, View view) {
    if (rectF != null) {
      rectF.left += view.getPaddingLeft();
      rectF.top += view.getPaddingTop();
      rectF.right += view.getPaddingLeft();
      rectF.bottom += view.getPaddingTop();
    }
  }

  /**
   * Exact inverse of addPadding() for the same view, so a rectangle shifted in and back out
   * returns to its original values.
   */
  static void removePadding(RectF rectF, View view) {
    if (rectF != null) {
      rectF.left -= view.getPaddingLeft();
      rectF.top -= view.getPaddingTop();
      rectF.right -= view.getPaddingLeft();
      rectF.bottom -= view.getPaddingTop();
    }
  }

  private void setupTitleBar(ComposerBaseTitleBar titleBar) {
    TitleBarButtonSpec doneButton = TitleBarButtonSpec.newBuilder()
        .setText(getResources().getString(R.string.photo_crop_done))
        .enable()
        .build();

    // Back dismisses without calling dismissListener, so the caller keeps the crop it had.
    titleBar.setOnBackPressedListener(new ComposerBaseTitleBar.OnBackPressedListener() {
      @Override
      public void onBackPressed() {
        PhotoCropDialogFragment.this.dismiss();
      }
    });

    new ComposerTitleBar(
        titleBar,
        new ComposerTitleBar.StateBuilder()
        .setPrimaryButton(doneButton)
        .setTitle(getResources().getString(R.string.photo_crop_crop))
        .setOnToolbarButtonListener(toolbarListener)
        .setHarrisonPlusIconType(HarrisonPlusIconType.defaultIcon())
        .build());
  }

  private FbTitleBar.OnToolbarButtonListener createToolbarListener() {
    return new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public final void onButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
        // With no crop, nothing is sent and the caller's crop stays as it was; the listener gets a
        // copy that is independent of cropBox.
        if (cropBox != null) {
          dismissListener.onDismiss(new RectF(cropBox));
        }
        PhotoCropDialogFragment.this.dismiss();
      }
    };
  }

  private static <T extends InjectableComponentWithContext> void inject(T context) {
    // Injects using the component's own Context.
    inject(context, context.getContext());
  }

  /**
   * Only sets drawableBuilder. onCreate() calls it before any view exists, and loadImage() relies on it.
   */
  private static void inject(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast throws ClassCastException for any object other than a PhotoCropDialogFragment.
    PhotoCropDialogFragment fragment = (PhotoCropDialogFragment) object;
    fragment.drawableBuilder =
        DrawableHierarchyControllerBuilder.createInstance(injector);
  }
}
