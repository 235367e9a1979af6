/*
 * Runs the camera magnifier screen. It asks for the camera permission and, on Android 13 and
 * later, the notification permission. It connects a camera preview to the view once the camera
 * provider future completes, and it wires the zoom, flashlight, freeze and options controls to a
 * MagnifierViewModel. User input goes into LiveData values in the view model, and observers push
 * those values to the camera, the sliders and the runtime shader used for brightness and contrast.
 * The helper listeners and observers in this package read the public fields here, so bindViews
 * must fill them before any of those helpers fire.
 */
package app.magnifier;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.lifecycle.c_2;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.q1_2;

import app.camera.CallbackAdapter;
import app.camera.DispatchRunnable;
import camera.ResultCallback;
import camera.SelectorCallback;
import cameracore.BoundCamera;
import cameracore.CameraPreview;
import cameracore.CameraRuntime;
import cameracore.FutureAdapter;
import cameracore.PreviewBuilder;
import camerautil.CameraExecutor;
import compat.ExecutorCompat;
import compat.PermissionCompat;
import concurrent.PendingFuture;
import contracts.MultiplePermissionsContract;
import executors.CameraExecutors;
import futures.ChainedFuture;
import futures.FunctionWrapper;
import futures.FutureUtils;
import model.GestureTouchListener;
import model.MagnifierViewModel;
import app.onboarding.LifecycleCallbackFragment;
import providers.ModelProvider;
import sheet.SheetDialog;
import sheet.SheetStateCallback;

import com.beautifulessentials.magnifier.R;
import com.beautifulessentials.magnifier.widget.VerticalSeekBar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The public fields are the shared state for the listener and observer classes, which reach back
 * into the fragment rather than holding their own views.
 */
public class MagnifierFragment extends LifecycleCallbackFragment {

    public PreviewView previewView;
    public MagnifierViewModel viewModel;
    /**
     * While this is null, onResume skips replaying camera settings.
     */
    public BoundCamera cameraControl;
    public CheckBox showOptionsCheckBox;
    public ImageView magnifierView;
    public ImageView frozenFrameView;
    public ConstraintLayout actionButtonsLayout;
    public Button permissionButton;
    public View touchBlocker;
    public c_2 cameraProvider;
    /**
     * Read by the zoom slider's touch listener; while it is false, touches on the slider are
     * consumed so the zoom cannot be dragged.
     */
    public boolean touchEnabled = true;
    /**
     * Must be registered while the fragment is being constructed, because AndroidX allows result
     * registration only before the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;
    public SheetDialog optionsDialog;
    /**
     * Built only on Android 13 and later, in onViewCreated; brightness and contrast are written
     * into it, and render effects are built from it.
     */
    public RuntimeShader shader;

    public MagnifierFragment() {
        MultiplePermissionsContract contract = new MultiplePermissionsContract();
        // Created once here and used by onViewCreated to request permissions.
        permissionLauncher = registerForActivityResult(new ResultCallback(13), contract);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(
                R.layout.fragment_magnifier,
                container,
                false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onViewCreated, so the view model exists when the views and
        // observers are set up there.
        viewModel = (MagnifierViewModel) new ModelProvider(this).get(MagnifierViewModel.class);
    }

    @Override
    public final void onResume() {
        // Marks the lifecycle call as handled, which the fragment framework checks after onResume
        // returns.
        mCalled = true;
        if (cameraControl == null) {
            return;
        }
        // Replays the stored zoom, exposure index and torch state onto the camera. Exposure is
        // truncated to an int index, so 1.9 becomes 1.
        cameraControl.getControl().setZoomRatio((Float) viewModel.zoom.getValue());
        cameraControl.getControl().setExposureIndex(((Float) viewModel.exposure.getValue()).intValue());
        cameraControl.getControl().enableTorch((Boolean) viewModel.flashlightEnabled.getValue());
        // Checked again on every resume, because the permission can change while the fragment is
        // in the background, for example through the settings page opened by the permission
        // button.
        boolean permissionDenied = PermissionCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        int visibility = permissionDenied ? View.VISIBLE : View.INVISIBLE;
        touchBlocker.setVisibility(visibility);
        permissionButton.setVisibility(visibility);
    }

    @Override
    public final void onViewCreated(View view) {
        // The shader path needs RuntimeShader and RenderEffect, which exist only from Android 13.
        // On older versions effects are marked unsupported, and the contrast and brightness
        // sliders are hidden further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ShaderEffects.checkSupported();
            Context context = requireContext();
            // Read the shader source from the raw resources.
            String shaderSource;
            try (InputStream stream = context.getResources().openRawResource(R.raw.camera_shader)) {
                // available() is taken as the whole resource size; the text is kept only when a
                // single read returns that many bytes, and otherwise the source is null.
                int available = stream.available();
                byte[] bytes = new byte[available];
                shaderSource = stream.read(bytes) == available ? new String(bytes, StandardCharsets.UTF_8) : null;
            } catch (IOException e) {
                Log.e("Utils", "loadRawResource: ", e);
                shaderSource = "";
            }
            shader = ShaderEffects.createShader(shaderSource);
            // These observers feed brightness and contrast into the shader, so they are added only
            // on this branch, where the shader exists.
            viewModel.brightness.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
            viewModel.contrast.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
        } else {
            viewModel.effectsSupported.setValue(false);
        }
        // Below Android 13 there is no runtime notification permission, so it counts as granted
        // there.
        boolean notificationPermissionGranted =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        || PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        boolean cameraPermissionDenied =
                PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED;
        // At most one request is launched, combining the camera and notification permissions when
        // both are missing; if both are granted, nothing is asked.
        if (cameraPermissionDenied) {
            permissionLauncher.launch(
                    notificationPermissionGranted
                            ? new String[]{Manifest.permission.CAMERA}
                            : new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS});
        } else if (!notificationPermissionGranted) {
            permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        }
        previewView = view.findViewById(R.id.camera_preview_view);
        previewView.setOnTouchListener(new GestureTouchListener(requireContext(), new q1_2(12, this)));

        // COMPATIBLE mode makes the preview use a TextureView, so frames are drawn as part of the
        // view hierarchy and view render effects apply to them.
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);

        CameraPreview preview =
                new PreviewBuilder(2).build();
        // The preview sends its frames to the PreviewView's surface once it is bound to a camera.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        Context context = requireContext();
        c_2 provider = c_2.f;
        PendingFuture initFuture;
        // Create the provider's initialisation future only once, under its lock.
        synchronized (provider.a) {
            initFuture = provider.b;
            if (initFuture == null) {
                CameraRuntime runtime = new CameraRuntime(context);
                initFuture = FutureAdapter.getFuture(new CallbackAdapter(provider, 6, runtime));
                provider.b = initFuture;
            }
        }
        SelectorCallback providerFunction = new SelectorCallback(16, context);
        CameraExecutor executor = CameraExecutors.defaultExecutor();
        // After the shared initialisation future completes, its result is mapped through the
        // SelectorCallback on the camera executor. A DispatchRunnable holding this fragment and
        // the preview then runs on the main thread.
        ChainedFuture cameraProviderFuture =
                FutureUtils.transform(initFuture, new FunctionWrapper(providerFunction), executor);
        cameraProviderFuture.addListener(
                new DispatchRunnable(this, cameraProviderFuture, preview, 5),
                ExecutorCompat.getMainExecutor(requireContext()));

        // bindViews must run before the code below, which reads the touch blocker and permission
        // button that it finds.
        bindViews(view);

        // Set up the options bottom sheet
        SheetDialog dialog = new SheetDialog(
                requireContext(),
                R.style.OptionsBottomSheetDialog);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.sheetCallback = new SheetStateCallback(dialog);
        dialog.getBehavior().setState(1);
        TypedArray edgeToEdge = dialog.getContext().getTheme()
                .obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        // Read from the sheet's theme; if the attribute is unset, it defaults to false.
        dialog.edgeToEdgeEnabled = edgeToEdge.getBoolean(0, false);
        // A TypedArray has to be recycled once its values have been read.
        edgeToEdge.recycle();
        optionsDialog = dialog;
        // Keep the camera image behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        optionsDialog.setContentView(R.layout.options_bottom_sheet);
        // Dismissing the sheet unchecks the options box and slides the action buttons back up.
        optionsDialog.setOnDismissListener(new OptionsDismissListener(this));

        // Add slider actions
        ImageView exposureSliderIcon = optionsDialog.findViewById(R.id.exposure_icon);
        SeekBar exposureSlider = optionsDialog.findViewById(R.id.exposure_slider);
        // Exposure and its range are stored as floats and shown on the slider at 100 steps per
        // unit; the range observer sets the slider's min and max.
        viewModel.exposure.observe(getViewLifecycleOwner(), new SliderSyncObserver(exposureSlider, 0));
        viewModel.exposureRange.observe(getViewLifecycleOwner(), new SliderSyncObserver(exposureSlider, 1));
        // Two observers share the exposure icon and slider: unsupported exposure hides them, and
        // freeze hides them while it is on and shows them again when it is off.
        viewModel.exposureSupported.observe(getViewLifecycleOwner(), new VisibilityObserver(exposureSliderIcon, exposureSlider, 0));
        viewModel.freezeEnabled.observe(getViewLifecycleOwner(), new VisibilityObserver(exposureSliderIcon, exposureSlider, 1));
        exposureSlider.setOnSeekBarChangeListener(new SliderChangeListener(this, 1));
        SeekBar contrastSlider = optionsDialog.findViewById(R.id.contrast_slider);
        // Contrast and brightness sliders span -100 to 100, which SliderChangeListener maps to
        // -1.0 to 1.0 in the view model.
        contrastSlider.setMin(-100);
        contrastSlider.setMax(100);
        viewModel.contrast.observe(getViewLifecycleOwner(), new SliderSyncObserver(contrastSlider, 2));
        contrastSlider.setOnSeekBarChangeListener(new SliderChangeListener(this, 2));
        SeekBar brightnessSlider = optionsDialog.findViewById(R.id.brightness_slider);
        brightnessSlider.setMin(-100);
        brightnessSlider.setMax(100);
        viewModel.brightness.observe(getViewLifecycleOwner(), new SliderSyncObserver(brightnessSlider, 3));
        brightnessSlider.setOnSeekBarChangeListener(new SliderChangeListener(this, 3));
        // Only an explicit false hides these controls; a null value leaves them visible.
        if (Boolean.FALSE.equals(viewModel.effectsSupported.getValue())) {
            ImageView contrastIcon = optionsDialog.findViewById(R.id.contrast_icon);
            ImageView brightnessIcon = optionsDialog.findViewById(R.id.brightness_icon);
            contrastIcon.setVisibility(View.GONE);
            contrastSlider.setVisibility(View.GONE);
            brightnessIcon.setVisibility(View.GONE);
            brightnessSlider.setVisibility(View.GONE);
        }

        boolean isPermissionGranted =
                PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_DENIED;
        // Same rule as onResume: the blocker and button show only while the camera permission is denied.
        int visibility = isPermissionGranted ? View.INVISIBLE : View.VISIBLE;
        touchBlocker.setVisibility(visibility);
        permissionButton.setVisibility(visibility);
    }

    /**
     * Finds the screen's views, stores the ones other classes read, and attaches listeners and
     * observers. It needs viewModel to be set and a view lifecycle owner to exist.
     */
    public final void bindViews(View view) {
        frozenFrameView = view.findViewById(R.id.frozen_camera_view);
        ImageButton button = view.findViewById(R.id.button_hamburger);
        button.setOnClickListener(new ActionClickListener(this, 0));
        actionButtonsLayout = view.findViewById(R.id.layout_action_buttons);
        CheckBox flashlightCheckBox = view.findViewById(R.id.checkbox_flashlight);
        flashlightCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        CheckBox freezeCheckBox = view.findViewById(R.id.checkbox_freeze_camera);
        freezeCheckBox.post(new d_2(25, freezeCheckBox));
        freezeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        // Each freeze change goes through StateObserver mode 0, which updates the still frame, the
        // options control and whether zoom is enabled.
        viewModel.freezeEnabled.observe(getViewLifecycleOwner(), new StateObserver(this, 0));

        showOptionsCheckBox = view.findViewById(R.id.checkbox_show_options);
        showOptionsCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));

        // Magnifier view
        ConstraintLayout magnifierLayout = view.findViewById(R.id.layout_magnifier);
        TextView minZoomView = magnifierLayout.findViewById(R.id.text_view_min_zoom);
        TextView maxZoomView = magnifierLayout.findViewById(R.id.text_view_max_zoom);
        VerticalSeekBar seekBar = magnifierLayout.findViewById(R.id.seekbar_zoom);
        // The touch listener swallows touches while touchEnabled is false; the change listener
        // writes zoom as the slider progress divided by 100.
        seekBar.setOnTouchListener(new ViewTouchListener(0, this));
        seekBar.setOnSeekBarChangeListener(new SliderChangeListener(this, 0));
        viewModel.zoomEnabled.observe(getViewLifecycleOwner(), new CallbackAdapter(this, 9, magnifierLayout));
        // Min and max zoom set the two labels and the slider bounds, at 100 slider steps per zoom
        // unit.
        viewModel.minZoom.observe(getViewLifecycleOwner(), new ZoomLabelObserver(this, minZoomView, seekBar, 0));
        viewModel.maxZoom.observe(getViewLifecycleOwner(), new ZoomLabelObserver(this, maxZoomView, seekBar, 1));
        viewModel.zoom.observe(getViewLifecycleOwner(), new SelectorCallback(20, seekBar));

        // Permission-related views.
        touchBlocker = view.findViewById(R.id.touch_blocker);
        // The blocker consumes every touch, so the controls beneath it cannot be used while it is
        // visible.
        touchBlocker.setOnTouchListener(new TouchBlocker());
        permissionButton = view.findViewById(R.id.button_permission);
        permissionButton.setOnClickListener(new ActionClickListener(this, 1));

        // Its alpha is changed by setShowOptionsEnabled together with the options checkbox.
        magnifierView = view.findViewById(R.id.image_view_magnifier);
    }

    /**
     * Sets the options checkbox to full or half opacity and enables or disables it. When animated,
     * AlphaUpdateListener fades the magnifier image along with it; otherwise the image's alpha is
     * set straight to 1 or 0.
     */
    public final void setShowOptionsEnabled(boolean enabled, boolean animate) {
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    showOptionsCheckBox, "alpha", enabled ? 1.0f : 0.5f);
            animator.addUpdateListener(new AlphaUpdateListener(this, enabled));
            animator.start();
        } else {
            showOptionsCheckBox.setAlpha(enabled ? 1.0f : 0.5f);
            magnifierView.setAlpha(enabled ? 1.0f : 0f);
        }
        // The enabled state changes at once, even while the fade is still running.
        showOptionsCheckBox.setEnabled(enabled);
    }

    /**
     * Applies the current shader to the still frame only while freeze is on; a null or false
     * freeze value does nothing, and so does any version below Android 13.
     */
    public final void updateRenderEffect() {
        if (!Boolean.TRUE.equals(viewModel.freezeEnabled.getValue())) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RenderEffect frozenFrameEffect = ShaderEffects.createRenderEffect(shader);
            frozenFrameView.setRenderEffect(frozenFrameEffect);
        }
    }
}
