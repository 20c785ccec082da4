/*
 * Holds typed references to the views of the activity_commandset layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind, or
 * a caller passes an existing tree straight to bind. bind looks up each id under the root and
 * stops at the first one that is absent, throwing an exception that names it; when every id
 * resolves, it passes the views to the private constructor, which stores them in public final
 * fields. Two ids, loginfo and tool, are wrapped in nested LogviewBinding and ToolbarBinding
 * objects instead of being kept as raw views. The root itself is kept in a private field and
 * returned by getRoot.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.suke.widget.SwitchButton;

/**
 * Implements ViewBinding, whose only method here is getRoot. Instances cannot change once built,
 * because every view field is final and the constructor is private. Inflating the layout again
 * therefore needs a new binding from bind or inflate; an old binding keeps pointing at the views
 * of the tree it was built from.
 */
public final class ActivityCommandsetBinding implements ViewBinding {
    /**
     * The top view of the bound tree. bind casts the view it is given to LinearLayout only when it
     * constructs the binding, so a layout whose root is some other type makes bind throw
     * ClassCastException after all child lookups have already succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is final and marked non-null. bind refuses to build an
     * instance unless the matching id resolved, so callers may dereference these fields without
     * null checks for as long as they hold the binding.
     */
    @NonNull
    public final RadioGroup ancNewType;

    /**
     * The binding records no link between a RadioGroup field and the RadioButton fields named
     * after it. Which buttons sit inside which group, and so which ids a group reports as checked,
     * depends entirely on the view tree that bind received.
     */
    @NonNull
    public final RadioButton ancNewTypeAdapt;

    @NonNull
    public final RadioButton ancNewTypeHigh;

    @NonNull
    public final RadioButton ancNewTypeLow;

    @NonNull
    public final RadioButton ancNewTypeMid;

    @NonNull
    public final RadioButton besSpatialSwitchOff;

    @NonNull
    public final RadioButton besSpatialSwitchOpen;

    @NonNull
    public final RadioGroup besSpatialSwitchType;

    /**
     * TextView fields like this one are output slots that code elsewhere fills. Like any view,
     * they should be changed only on the thread that owns the view hierarchy, which for an
     * activity layout is the main thread.
     */
    @NonNull
    public final TextView btStateText;

    /**
     * The binding attaches no listeners to any Button field. Click handling must be set by
     * whatever code holds this instance; a button left without a listener does nothing when
     * pressed.
     */
    @NonNull
    public final Button btnGetAutoCenterMode;

    @NonNull
    public final Button btnGetHeadTracking;

    @NonNull
    public final Button btnGetImuOrientation;

    /**
     * btnVolume, seekbarVolume, tvVolume and tvVolumeCur are separate fields with no wiring
     * between them. Reading the bar's progress and showing it in either text view is left to the
     * caller.
     */
    @NonNull
    public final Button btnVolume;

    @NonNull
    public final Button buttonGetBoxBattery;

    @NonNull
    public final Button buttonGetCodecType;

    @NonNull
    public final Button buttonGetLeftBattery;

    @NonNull
    public final Button buttonGetRightBattery;

    /**
     * LinearLayout fields such as this one, and the others ending in Bg or starting with linear,
     * let callers change a whole section at once. Hiding a container also hides any views nested
     * inside it, and the child fields stay valid references either way.
     */
    @NonNull
    public final LinearLayout buttonSettingBg;

    /**
     * buttonState1 through buttonState8 are eight separate fields with no array or list over them.
     * Code that treats them as a sequence has to name each one itself, or build its own array from
     * them.
     */
    @NonNull
    public final TextView buttonState1;

    @NonNull
    public final TextView buttonState2;

    @NonNull
    public final TextView buttonState3;

    @NonNull
    public final TextView buttonState4;

    @NonNull
    public final TextView buttonState5;

    @NonNull
    public final TextView buttonState6;

    @NonNull
    public final TextView buttonState7;

    @NonNull
    public final TextView buttonState8;

    /**
     * cevaFastRecentre, cevaRecentre and cevaSlowRecentre are three independent buttons. The
     * binding gives them no shared state, so anything that should happen to all three, such as
     * enabling them together, must touch each field.
     */
    @NonNull
    public final Button cevaFastRecentre;

    @NonNull
    public final Button cevaRecentre;

    @NonNull
    public final Button cevaSlowRecentre;

    @NonNull
    public final RadioButton cevaSwitchOff;

    @NonNull
    public final RadioButton cevaSwitchOpen;

    @NonNull
    public final RadioGroup cevaSwitchType;

    @NonNull
    public final Button checkLeftSpeaker;

    @NonNull
    public final Button checkMicState;

    @NonNull
    public final Button checkRightSpeaker;

    /**
     * A plain TextView, so getText returns a CharSequence with no editing support through this
     * type; commandSetReceiveData below is typed EditText and behaves differently.
     */
    @NonNull
    public final TextView commandSetCurrentProductModel;

    @NonNull
    public final TextView commandSetCurrentVersion;

    /**
     * Typed as EditText rather than TextView, so getText returns an Editable that the user can
     * change. Code reading it back should expect user edits mixed with anything written into it by
     * the program.
     */
    @NonNull
    public final EditText commandSetReceiveData;

    @NonNull
    public final Button disconnect;

    /**
     * A TextView kept next to the dolby buttons, so callers can change that section's title text
     * on its own without touching linearDolbyState or the buttons.
     */
    @NonNull
    public final TextView dolbySwitchTitle;

    @NonNull
    public final Button dolbyTurnOff;

    @NonNull
    public final Button dolbyTypeMovie;

    @NonNull
    public final Button dolbyTypeNatual;

    /**
     * earbudsClickFunc0 to earbudsClickFunc3 are four RadioGroups, while the earbudsClickFunc
     * RadioButton fields below are held one by one. getCheckedRadioButtonId on a group returns -1
     * when none of its buttons is checked, so callers comparing the result with these buttons' ids
     * must handle that value.
     */
    @NonNull
    public final RadioGroup earbudsClickFunc0;

    @NonNull
    public final RadioGroup earbudsClickFunc1;

    @NonNull
    public final RadioGroup earbudsClickFunc2;

    @NonNull
    public final RadioGroup earbudsClickFunc3;

    /**
     * The earbudsClickFunc RadioButtons are not split among the four groups by this class; a
     * caller needing the buttons of one group must ask that group, or know the layout, rather than
     * rely on field names.
     */
    @NonNull
    public final RadioButton earbudsClickFuncAlgo;

    @NonNull
    public final RadioButton earbudsClickFuncAmbientMusic;

    @NonNull
    public final RadioButton earbudsClickFuncAssistant;

    @NonNull
    public final RadioButton earbudsClickFuncCallBack;

    @NonNull
    public final RadioButton earbudsClickFuncDisable;

    @NonNull
    public final RadioButton earbudsClickFuncGameMode;

    @NonNull
    public final RadioButton earbudsClickFuncLastMusic;

    @NonNull
    public final RadioButton earbudsClickFuncNextMusic;

    @NonNull
    public final RadioButton earbudsClickFuncPlayMusic;

    @NonNull
    public final RadioButton earbudsClickFuncPlayPauseMusic;

    @NonNull
    public final RadioButton earbudsClickFuncSpeakthru;

    @NonNull
    public final RadioButton earbudsClickFuncStopMusic;

    @NonNull
    public final RadioButton earbudsClickFuncVolumeAdd;

    @NonNull
    public final RadioButton earbudsClickFuncVolumeLose;

    /**
     * The click, double click, long press and triple click buttons come as left and right pairs of
     * separate fields. Nothing here pairs them, so a caller must keep left and right handling in
     * step by hand.
     */
    @NonNull
    public final Button earbudsClickLeft;

    @NonNull
    public final Button earbudsClickRight;

    @NonNull
    public final Button earbudsDoubleClickLeft;

    @NonNull
    public final Button earbudsDoubleClickRight;

    @NonNull
    public final Button earbudsLongPressLeft;

    @NonNull
    public final Button earbudsLongPressRight;

    @NonNull
    public final Button earbudsTripleClickLeft;

    @NonNull
    public final Button earbudsTripleClickRight;

    /**
     * Two preset groups exist side by side, eqBasetype and eqBasetype2, each with its own set of
     * RadioButton fields. Checking a button in one set has no effect on the other set unless code
     * elsewhere links them.
     */
    @NonNull
    public final RadioGroup eqBasetype;

    @NonNull
    public final RadioGroup eqBasetype2;

    @NonNull
    public final RadioButton eqBasetype2BassBoost;

    @NonNull
    public final RadioButton eqBasetype2Classic;

    @NonNull
    public final RadioButton eqBasetype2HipHop;

    @NonNull
    public final RadioButton eqBasetype2Jazz;

    @NonNull
    public final RadioButton eqBasetype2Podcast;

    @NonNull
    public final RadioButton eqBasetype2Pop;

    @NonNull
    public final RadioButton eqBasetype2Rock;

    /**
     * The first preset set holds Classic, Country, Jazz, Pop and Rock; the second holds BassBoost,
     * Classic, HipHop, Jazz, Podcast, Pop and Rock. Classic, Jazz, Pop and Rock appear in both as
     * distinct views with distinct ids, so eqBasetypeClassic and eqBasetype2Classic are not
     * interchangeable.
     */
    @NonNull
    public final RadioButton eqBasetypeClassic;

    @NonNull
    public final RadioButton eqBasetypeCountry;

    @NonNull
    public final RadioButton eqBasetypeJazz;

    @NonNull
    public final RadioButton eqBasetypePop;

    @NonNull
    public final RadioButton eqBasetypeRock;

    @NonNull
    public final LinearLayout eqBgview;

    /**
     * eqSwitchOff and eqSwitchOpen are named for eqSwitchType; calling check on that group with
     * one of their ids changes the checked button, and the group clears the previous one only if
     * both buttons are its children.
     */
    @NonNull
    public final RadioButton eqSwitchOff;

    @NonNull
    public final RadioButton eqSwitchOpen;

    @NonNull
    public final RadioGroup eqSwitchType;

    @NonNull
    public final Button eqTest;

    /**
     * An EditText beside the eqTest button. This class only supplies the reference; any parsing of
     * what is typed here, and any handling of empty or malformed text, happens in the code that
     * reads it.
     */
    @NonNull
    public final EditText eqText;

    @NonNull
    public final Button factoryResetCmdSet;

    /**
     * gameModeClose and gameModeOpen are held as separate fields as well as through gameModeType,
     * so setChecked on a button and check on the group are two routes to the same checked state.
     */
    @NonNull
    public final RadioButton gameModeClose;

    @NonNull
    public final RadioButton gameModeOpen;

    @NonNull
    public final RadioGroup gameModeType;

    /**
     * getBtState, getSppState and getTechLevel are Button fields despite their getter-like names;
     * they are not methods. By name they sit with btStateText, sppStateText and techLevelText, but
     * the binding does not connect them.
     */
    @NonNull
    public final Button getBtState;

    @NonNull
    public final Button getSppState;

    @NonNull
    public final Button getTechLevel;

    /**
     * Four head tracking buttons, headTrackingOff, headTrackingOffPro, headTrackingOn and
     * headTrackingOnPro, are separate fields. The Pro pair shares a name part with
     * linearHeadTrackingPro, but the binding does not record whether they sit inside that
     * container.
     */
    @NonNull
    public final Button headTrackingOff;

    @NonNull
    public final Button headTrackingOffPro;

    @NonNull
    public final Button headTrackingOn;

    @NonNull
    public final Button headTrackingOnPro;

    /**
     * Two groups, ledSwitchType and ledSwitchType2, have separate button sets. The second set has
     * two open buttons, ledSwitch2Open0 and ledSwitch2Open1, where the first set has one, so code
     * mapping buttons to values must treat the two sets differently.
     */
    @NonNull
    public final RadioButton ledSwitch2Flash;

    @NonNull
    public final RadioButton ledSwitch2Off;

    @NonNull
    public final RadioButton ledSwitch2Open0;

    @NonNull
    public final RadioButton ledSwitch2Open1;

    @NonNull
    public final RadioButton ledSwitchFlash;

    @NonNull
    public final RadioButton ledSwitchOff;

    @NonNull
    public final RadioButton ledSwitchOpen;

    @NonNull
    public final RadioGroup ledSwitchType;

    @NonNull
    public final RadioGroup ledSwitchType2;

    /**
     * Held as plain View, the only view field of that general type, so only View methods are
     * available without a cast. Whatever subclass the layout uses under this id is not checked by
     * bind.
     */
    @NonNull
    public final View lineWearDetect;

    /**
     * Every container field must be present in the layout even when a caller keeps it hidden,
     * because bind checks only that each id exists, never whether it is visible.
     */
    @NonNull
    public final LinearLayout linearAncNewState;

    @NonNull
    public final LinearLayout linearAncState;

    @NonNull
    public final LinearLayout linearBesSpatialState;

    @NonNull
    public final LinearLayout linearCevaState;

    @NonNull
    public final LinearLayout linearDisableSwipe;

    @NonNull
    public final LinearLayout linearDolbyState;

    @NonNull
    public final LinearLayout linearFunctionBtn;

    @NonNull
    public final LinearLayout linearGameMode;

    @NonNull
    public final LinearLayout linearGetCodecType;

    @NonNull
    public final LinearLayout linearHeadTrackingPro;

    @NonNull
    public final LinearLayout linearLedOnoffState;

    @NonNull
    public final LinearLayout linearMimiState;

    @NonNull
    public final LinearLayout linearMultiPointBg;

    @NonNull
    public final LinearLayout linearShareModeOnoff;

    @NonNull
    public final LinearLayout linearSpatialAudioState;

    @NonNull
    public final LinearLayout linearTouchOnoff;

    @NonNull
    public final LinearLayout linearVolume;

    /**
     * Not a view but a LogviewBinding that bind built from the view with id loginfo. Its views
     * live inside this binding's tree, and they are reached through whatever fields that binding
     * class exposes.
     */
    @NonNull
    public final LogviewBinding loginfo;

    /**
     * micStateText shares a name part with the checkMicState button; showing the result of that
     * button in this text is the caller's job.
     */
    @NonNull
    public final TextView micStateText;

    /**
     * mimiSwitchOff and mimiSwitchOpen sit by name with mimiSwitchType, the two mimi seek bars and
     * their text views; the binding treats all of them as unrelated fields.
     */
    @NonNull
    public final RadioButton mimiSwitchOff;

    @NonNull
    public final RadioButton mimiSwitchOpen;

    @NonNull
    public final RadioGroup mimiSwitchType;

    /**
     * next, pause, play and prev are four separate Buttons looked up by the ids next, pause, play
     * and prev. Short ids like these are easy to reuse in other layouts, and a shared id is found
     * under this root only if it is inside this tree.
     */
    @NonNull
    public final Button next;

    @NonNull
    public final Button pause;

    @NonNull
    public final Button play;

    @NonNull
    public final Button prev;

    @NonNull
    public final RadioButton regulateAncAmbient;

    @NonNull
    public final RadioButton regulateAncAnc;

    @NonNull
    public final RadioButton regulateAncDefault;

    @NonNull
    public final RadioButton regulateAncOff;

    @NonNull
    public final RadioButton regulateAncSpeakthru;

    /**
     * regulateAncType is one RadioGroup named with five RadioButtons: Ambient, Anc, Default, Off
     * and Speakthru. The binding keeps no mapping from these buttons to any value; that mapping
     * belongs to the code that reads the group.
     */
    @NonNull
    public final RadioGroup regulateAncType;

    /**
     * Each SeekBar named seekbarEq plus a suffix has a TextView named textEq with the same suffix,
     * for example seekbarEq120 and textEq120. The binding keeps them as unrelated fields, so any
     * display of a bar's progress in its text must be set up by the caller.
     */
    @NonNull
    public final SeekBar seekbarEq120;

    @NonNull
    public final SeekBar seekbarEq15k;

    /**
     * Fields with the prefix seekbarEq2 come from ids of the form seekbar_eq_2_ plus a suffix, so
     * seekbarEq2125 comes from seekbar_eq_2_125 and seekbarEq21k from seekbar_eq_2_1k. The
     * underscore is lost in the field name, which is why seekbarEq2125 and seekbarEq2k hold
     * different views even though they look alike.
     */
    @NonNull
    public final SeekBar seekbarEq2125;

    @NonNull
    public final SeekBar seekbarEq216k;

    @NonNull
    public final SeekBar seekbarEq21k;

    @NonNull
    public final SeekBar seekbarEq2250;

    @NonNull
    public final SeekBar seekbarEq22k;

    @NonNull
    public final SeekBar seekbarEq232;

    @NonNull
    public final SeekBar seekbarEq24k;

    /**
     * seekbarEq250 comes from seekbar_eq_250, while seekbarEq2250 comes from seekbar_eq_2_250. The
     * two names differ by one digit, so the id used in bind is the reliable way to tell which bar
     * a field holds.
     */
    @NonNull
    public final SeekBar seekbarEq250;

    @NonNull
    public final SeekBar seekbarEq2500;

    @NonNull
    public final SeekBar seekbarEq264;

    @NonNull
    public final SeekBar seekbarEq28k;

    /**
     * A LinearLayout, not a SeekBar, despite the seekbarEq prefix. It comes from id
     * seekbar_eq_2_bg, while seekbarEqBg below comes from seekbar_eq_bg.
     */
    @NonNull
    public final LinearLayout seekbarEq2Bg;

    @NonNull
    public final SeekBar seekbarEq2k;

    @NonNull
    public final SeekBar seekbarEq5k;

    @NonNull
    public final SeekBar seekbarEq60;

    @NonNull
    public final SeekBar seekbarEq750;

    /**
     * seekbarEqBg and seekbarEq2Bg are two separate containers. By their ids they match the two
     * families of eq bars, seekbar_eq_ and seekbar_eq_2_, but the binding does not record which
     * bars each one holds.
     */
    @NonNull
    public final LinearLayout seekbarEqBg;

    /**
     * SeekBar progress stays between the bar's min and max, which are set on the view, not here.
     * The binding neither reads nor resets progress, so a freshly bound screen shows whatever
     * starting values the inflated layout gives it.
     */
    @NonNull
    public final SeekBar seekbarMimiSwitchIntensity;

    @NonNull
    public final SeekBar seekbarMimiSwitchPreset;

    @NonNull
    public final SeekBar seekbarVolume;

    @NonNull
    public final RadioButton shareModeSwitchOff;

    @NonNull
    public final RadioButton shareModeSwitchOpen;

    @NonNull
    public final RadioGroup shareModeSwitchType;

    /**
     * Two spatial audio groups exist, spatialAudioSwitchType and spatialAudioSwitchType2, with
     * buttons 360, Off, Off2, Open and Spa held as flat fields. Which group each button belongs to
     * is not stated here and must be read from the view tree.
     */
    @NonNull
    public final RadioButton spatialAudioSwitch360;

    @NonNull
    public final RadioButton spatialAudioSwitchOff;

    @NonNull
    public final RadioButton spatialAudioSwitchOff2;

    @NonNull
    public final RadioButton spatialAudioSwitchOpen;

    @NonNull
    public final RadioButton spatialAudioSwitchSpa;

    @NonNull
    public final RadioGroup spatialAudioSwitchType;

    @NonNull
    public final RadioGroup spatialAudioSwitchType2;

    @NonNull
    public final TextView sppStateText;

    @NonNull
    public final Button startOtaBtn;

    /**
     * SwitchButton comes from the com.suke.widget package, not from the Android framework, so
     * reading or setting its on state uses that library's methods. bind only checks that a view
     * with the id exists and can be assigned to this type.
     */
    @NonNull
    public final SwitchButton switchButtonDisableSwipeLeft;

    @NonNull
    public final SwitchButton switchButtonDisableSwipeRight;

    @NonNull
    public final SwitchButton switchButtonInEarDetectionAll;

    @NonNull
    public final SwitchButton switchButtonInEarDetectionLeft;

    @NonNull
    public final SwitchButton switchButtonInEarDetectionRight;

    @NonNull
    public final SwitchButton switchButtonMultiPoint;

    @NonNull
    public final SwitchButton switchButtonTouchOnoff;

    @NonNull
    public final SwitchButton switchButtonWdPrompt;

    /**
     * techLevelText is the output slot that shares a name part with the getTechLevel button.
     */
    @NonNull
    public final TextView techLevelText;

    /**
     * textAncDefault, textAncOff and textAncSpeakthru match by name the regulateAncDefault,
     * regulateAncOff and regulateAncSpeakthru buttons. There is no textAncAmbient or textAncAnc
     * field, so the other two buttons have no label here.
     */
    @NonNull
    public final TextView textAncDefault;

    @NonNull
    public final TextView textAncOff;

    @NonNull
    public final TextView textAncSpeakthru;

    /**
     * textBoxBattery, textLeftBattery and textRightBattery pair by name with buttonGetBoxBattery,
     * buttonGetLeftBattery and buttonGetRightBattery; each pair is filled separately by the
     * caller.
     */
    @NonNull
    public final TextView textBoxBattery;

    @NonNull
    public final TextView textCodecType;

    @NonNull
    public final TextView textEq120;

    @NonNull
    public final TextView textEq15k;

    @NonNull
    public final TextView textEq2125;

    @NonNull
    public final TextView textEq216k;

    @NonNull
    public final TextView textEq21k;

    @NonNull
    public final TextView textEq2250;

    @NonNull
    public final TextView textEq22k;

    @NonNull
    public final TextView textEq232;

    @NonNull
    public final TextView textEq24k;

    @NonNull
    public final TextView textEq250;

    @NonNull
    public final TextView textEq2500;

    @NonNull
    public final TextView textEq264;

    @NonNull
    public final TextView textEq28k;

    @NonNull
    public final TextView textEq2k;

    @NonNull
    public final TextView textEq5k;

    @NonNull
    public final TextView textEq60;

    @NonNull
    public final TextView textEq750;

    /**
     * In-ear detection has left and right labels, textInEarDetectionLeft and
     * textInEarDetectionRight, but no label matching switchButtonInEarDetectionAll.
     */
    @NonNull
    public final TextView textInEarDetectionLeft;

    @NonNull
    public final TextView textInEarDetectionRight;

    @NonNull
    public final TextView textLeftBattery;

    /**
     * textMasterEar and textSlaveEar are two TextViews held separately, named alongside
     * textTwsConnectState; which one is filled, and with what, is up to the caller.
     */
    @NonNull
    public final TextView textMasterEar;

    @NonNull
    public final TextView textMimiSwitchIntensity;

    @NonNull
    public final TextView textMimiSwitchPreset;

    @NonNull
    public final TextView textRightBattery;

    @NonNull
    public final TextView textSlaveEar;

    @NonNull
    public final TextView textTwsConnectState;

    /**
     * A ToolbarBinding wrapped around the view with id tool, handled like loginfo: only the nested
     * binding is stored, not the raw view.
     */
    @NonNull
    public final ToolbarBinding tool;

    @NonNull
    public final TextView tvClickFuncDisable;

    /**
     * tvGetAutoCenterModeResult, tvGetHeadTrackingResult and tvGetImuOrientationResult pair by
     * name with btnGetAutoCenterMode, btnGetHeadTracking and btnGetImuOrientation.
     */
    @NonNull
    public final TextView tvGetAutoCenterModeResult;

    @NonNull
    public final TextView tvGetHeadTrackingResult;

    @NonNull
    public final TextView tvGetImuOrientationResult;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView tvVolumeCur;

    /**
     * wearBg1 to wearBg4 are numbered containers held separately; as with buttonState1 to
     * buttonState8, there is no collection over them.
     */
    @NonNull
    public final LinearLayout wearBg1;

    @NonNull
    public final LinearLayout wearBg2;

    @NonNull
    public final LinearLayout wearBg3;

    @NonNull
    public final LinearLayout wearBg4;

    /**
     * Private, so an instance can only come from bind, which has already checked every view for
     * null. The constructor stores each reference as given and checks nothing. Its parameter order
     * must match the argument list in bind exactly: many neighbouring parameters share a type, so
     * a swap would still compile yet put views in the wrong fields.
     */
    private ActivityCommandsetBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup ancNewType,
            @NonNull RadioButton ancNewTypeAdapt, @NonNull RadioButton ancNewTypeHigh,
            @NonNull RadioButton ancNewTypeLow, @NonNull RadioButton ancNewTypeMid,
            @NonNull RadioButton besSpatialSwitchOff, @NonNull RadioButton besSpatialSwitchOpen,
            @NonNull RadioGroup besSpatialSwitchType, @NonNull TextView btStateText,
            @NonNull Button btnGetAutoCenterMode, @NonNull Button btnGetHeadTracking,
            @NonNull Button btnGetImuOrientation, @NonNull Button btnVolume,
            @NonNull Button buttonGetBoxBattery, @NonNull Button buttonGetCodecType,
            @NonNull Button buttonGetLeftBattery, @NonNull Button buttonGetRightBattery,
            @NonNull LinearLayout buttonSettingBg, @NonNull TextView buttonState1,
            @NonNull TextView buttonState2, @NonNull TextView buttonState3,
            @NonNull TextView buttonState4, @NonNull TextView buttonState5,
            @NonNull TextView buttonState6, @NonNull TextView buttonState7,
            @NonNull TextView buttonState8, @NonNull Button cevaFastRecentre,
            @NonNull Button cevaRecentre, @NonNull Button cevaSlowRecentre,
            @NonNull RadioButton cevaSwitchOff, @NonNull RadioButton cevaSwitchOpen,
            @NonNull RadioGroup cevaSwitchType, @NonNull Button checkLeftSpeaker,
            @NonNull Button checkMicState, @NonNull Button checkRightSpeaker,
            @NonNull TextView commandSetCurrentProductModel, @NonNull TextView commandSetCurrentVersion,
            @NonNull EditText commandSetReceiveData, @NonNull Button disconnect,
            @NonNull TextView dolbySwitchTitle, @NonNull Button dolbyTurnOff,
            @NonNull Button dolbyTypeMovie, @NonNull Button dolbyTypeNatual,
            @NonNull RadioGroup earbudsClickFunc0, @NonNull RadioGroup earbudsClickFunc1,
            @NonNull RadioGroup earbudsClickFunc2, @NonNull RadioGroup earbudsClickFunc3,
            @NonNull RadioButton earbudsClickFuncAlgo, @NonNull RadioButton earbudsClickFuncAmbientMusic,
            @NonNull RadioButton earbudsClickFuncAssistant, @NonNull RadioButton earbudsClickFuncCallBack,
            @NonNull RadioButton earbudsClickFuncDisable, @NonNull RadioButton earbudsClickFuncGameMode,
            @NonNull RadioButton earbudsClickFuncLastMusic, @NonNull RadioButton earbudsClickFuncNextMusic,
            @NonNull RadioButton earbudsClickFuncPlayMusic, @NonNull RadioButton earbudsClickFuncPlayPauseMusic,
            @NonNull RadioButton earbudsClickFuncSpeakthru, @NonNull RadioButton earbudsClickFuncStopMusic,
            @NonNull RadioButton earbudsClickFuncVolumeAdd, @NonNull RadioButton earbudsClickFuncVolumeLose,
            @NonNull Button earbudsClickLeft, @NonNull Button earbudsClickRight,
            @NonNull Button earbudsDoubleClickLeft, @NonNull Button earbudsDoubleClickRight,
            @NonNull Button earbudsLongPressLeft, @NonNull Button earbudsLongPressRight,
            @NonNull Button earbudsTripleClickLeft, @NonNull Button earbudsTripleClickRight,
            @NonNull RadioGroup eqBasetype, @NonNull RadioGroup eqBasetype2,
            @NonNull RadioButton eqBasetype2BassBoost, @NonNull RadioButton eqBasetype2Classic,
            @NonNull RadioButton eqBasetype2HipHop, @NonNull RadioButton eqBasetype2Jazz,
            @NonNull RadioButton eqBasetype2Podcast, @NonNull RadioButton eqBasetype2Pop,
            @NonNull RadioButton eqBasetype2Rock, @NonNull RadioButton eqBasetypeClassic,
            @NonNull RadioButton eqBasetypeCountry, @NonNull RadioButton eqBasetypeJazz,
            @NonNull RadioButton eqBasetypePop, @NonNull RadioButton eqBasetypeRock,
            @NonNull LinearLayout eqBgview, @NonNull RadioButton eqSwitchOff,
            @NonNull RadioButton eqSwitchOpen, @NonNull RadioGroup eqSwitchType,
            @NonNull Button eqTest, @NonNull EditText eqText,
            @NonNull Button factoryResetCmdSet, @NonNull RadioButton gameModeClose,
            @NonNull RadioButton gameModeOpen, @NonNull RadioGroup gameModeType,
            @NonNull Button getBtState, @NonNull Button getSppState,
            @NonNull Button getTechLevel, @NonNull Button headTrackingOff,
            @NonNull Button headTrackingOffPro, @NonNull Button headTrackingOn,
            @NonNull Button headTrackingOnPro, @NonNull RadioButton ledSwitch2Flash,
            @NonNull RadioButton ledSwitch2Off, @NonNull RadioButton ledSwitch2Open0,
            @NonNull RadioButton ledSwitch2Open1, @NonNull RadioButton ledSwitchFlash,
            @NonNull RadioButton ledSwitchOff, @NonNull RadioButton ledSwitchOpen,
            @NonNull RadioGroup ledSwitchType, @NonNull RadioGroup ledSwitchType2,
            @NonNull View lineWearDetect, @NonNull LinearLayout linearAncNewState,
            @NonNull LinearLayout linearAncState, @NonNull LinearLayout linearBesSpatialState,
            @NonNull LinearLayout linearCevaState, @NonNull LinearLayout linearDisableSwipe,
            @NonNull LinearLayout linearDolbyState, @NonNull LinearLayout linearFunctionBtn,
            @NonNull LinearLayout linearGameMode, @NonNull LinearLayout linearGetCodecType,
            @NonNull LinearLayout linearHeadTrackingPro, @NonNull LinearLayout linearLedOnoffState,
            @NonNull LinearLayout linearMimiState, @NonNull LinearLayout linearMultiPointBg,
            @NonNull LinearLayout linearShareModeOnoff, @NonNull LinearLayout linearSpatialAudioState,
            @NonNull LinearLayout linearTouchOnoff, @NonNull LinearLayout linearVolume,
            @NonNull LogviewBinding loginfo, @NonNull TextView micStateText,
            @NonNull RadioButton mimiSwitchOff, @NonNull RadioButton mimiSwitchOpen,
            @NonNull RadioGroup mimiSwitchType, @NonNull Button next,
            @NonNull Button pause, @NonNull Button play,
            @NonNull Button prev, @NonNull RadioButton regulateAncAmbient,
            @NonNull RadioButton regulateAncAnc, @NonNull RadioButton regulateAncDefault,
            @NonNull RadioButton regulateAncOff, @NonNull RadioButton regulateAncSpeakthru,
            @NonNull RadioGroup regulateAncType, @NonNull SeekBar seekbarEq120,
            @NonNull SeekBar seekbarEq15k, @NonNull SeekBar seekbarEq2125,
            @NonNull SeekBar seekbarEq216k, @NonNull SeekBar seekbarEq21k,
            @NonNull SeekBar seekbarEq2250, @NonNull SeekBar seekbarEq22k,
            @NonNull SeekBar seekbarEq232, @NonNull SeekBar seekbarEq24k,
            @NonNull SeekBar seekbarEq250, @NonNull SeekBar seekbarEq2500,
            @NonNull SeekBar seekbarEq264, @NonNull SeekBar seekbarEq28k,
            @NonNull LinearLayout seekbarEq2Bg, @NonNull SeekBar seekbarEq2k,
            @NonNull SeekBar seekbarEq5k, @NonNull SeekBar seekbarEq60,
            @NonNull SeekBar seekbarEq750, @NonNull LinearLayout seekbarEqBg,
            @NonNull SeekBar seekbarMimiSwitchIntensity, @NonNull SeekBar seekbarMimiSwitchPreset,
            @NonNull SeekBar seekbarVolume, @NonNull RadioButton shareModeSwitchOff,
            @NonNull RadioButton shareModeSwitchOpen, @NonNull RadioGroup shareModeSwitchType,
            @NonNull RadioButton spatialAudioSwitch360, @NonNull RadioButton spatialAudioSwitchOff,
            @NonNull RadioButton spatialAudioSwitchOff2, @NonNull RadioButton spatialAudioSwitchOpen,
            @NonNull RadioButton spatialAudioSwitchSpa, @NonNull RadioGroup spatialAudioSwitchType,
            @NonNull RadioGroup spatialAudioSwitchType2, @NonNull TextView sppStateText,
            @NonNull Button startOtaBtn, @NonNull SwitchButton switchButtonDisableSwipeLeft,
            @NonNull SwitchButton switchButtonDisableSwipeRight, @NonNull SwitchButton switchButtonInEarDetectionAll,
            @NonNull SwitchButton switchButtonInEarDetectionLeft, @NonNull SwitchButton switchButtonInEarDetectionRight,
            @NonNull SwitchButton switchButtonMultiPoint, @NonNull SwitchButton switchButtonTouchOnoff,
            @NonNull SwitchButton switchButtonWdPrompt, @NonNull TextView techLevelText,
            @NonNull TextView textAncDefault, @NonNull TextView textAncOff,
            @NonNull TextView textAncSpeakthru, @NonNull TextView textBoxBattery,
            @NonNull TextView textCodecType, @NonNull TextView textEq120,
            @NonNull TextView textEq15k, @NonNull TextView textEq2125,
            @NonNull TextView textEq216k, @NonNull TextView textEq21k,
            @NonNull TextView textEq2250, @NonNull TextView textEq22k,
            @NonNull TextView textEq232, @NonNull TextView textEq24k,
            @NonNull TextView textEq250, @NonNull TextView textEq2500,
            @NonNull TextView textEq264, @NonNull TextView textEq28k,
            @NonNull TextView textEq2k, @NonNull TextView textEq5k,
            @NonNull TextView textEq60, @NonNull TextView textEq750,
            @NonNull TextView textInEarDetectionLeft, @NonNull TextView textInEarDetectionRight,
            @NonNull TextView textLeftBattery, @NonNull TextView textMasterEar,
            @NonNull TextView textMimiSwitchIntensity, @NonNull TextView textMimiSwitchPreset,
            @NonNull TextView textRightBattery, @NonNull TextView textSlaveEar,
            @NonNull TextView textTwsConnectState, @NonNull ToolbarBinding tool,
            @NonNull TextView tvClickFuncDisable, @NonNull TextView tvGetAutoCenterModeResult,
            @NonNull TextView tvGetHeadTrackingResult, @NonNull TextView tvGetImuOrientationResult,
            @NonNull TextView tvVolume, @NonNull TextView tvVolumeCur,
            @NonNull LinearLayout wearBg1, @NonNull LinearLayout wearBg2,
            @NonNull LinearLayout wearBg3, @NonNull LinearLayout wearBg4) {
        this.rootView = rootView;
        // Every assignment copies the parameter of the same name, without wrapping, so each field
        // refers to the very view object that bind found in the tree.
        this.ancNewType = ancNewType;
        this.ancNewTypeAdapt = ancNewTypeAdapt;
        this.ancNewTypeHigh = ancNewTypeHigh;
        this.ancNewTypeLow = ancNewTypeLow;
        this.ancNewTypeMid = ancNewTypeMid;
        this.besSpatialSwitchOff = besSpatialSwitchOff;
        this.besSpatialSwitchOpen = besSpatialSwitchOpen;
        this.besSpatialSwitchType = besSpatialSwitchType;
        this.btStateText = btStateText;
        this.btnGetAutoCenterMode = btnGetAutoCenterMode;
        this.btnGetHeadTracking = btnGetHeadTracking;
        this.btnGetImuOrientation = btnGetImuOrientation;
        this.btnVolume = btnVolume;
        this.buttonGetBoxBattery = buttonGetBoxBattery;
        this.buttonGetCodecType = buttonGetCodecType;
        this.buttonGetLeftBattery = buttonGetLeftBattery;
        this.buttonGetRightBattery = buttonGetRightBattery;
        this.buttonSettingBg = buttonSettingBg;
        this.buttonState1 = buttonState1;
        this.buttonState2 = buttonState2;
        this.buttonState3 = buttonState3;
        this.buttonState4 = buttonState4;
        this.buttonState5 = buttonState5;
        this.buttonState6 = buttonState6;
        this.buttonState7 = buttonState7;
        this.buttonState8 = buttonState8;
        this.cevaFastRecentre = cevaFastRecentre;
        this.cevaRecentre = cevaRecentre;
        this.cevaSlowRecentre = cevaSlowRecentre;
        this.cevaSwitchOff = cevaSwitchOff;
        this.cevaSwitchOpen = cevaSwitchOpen;
        this.cevaSwitchType = cevaSwitchType;
        this.checkLeftSpeaker = checkLeftSpeaker;
        this.checkMicState = checkMicState;
        this.checkRightSpeaker = checkRightSpeaker;
        this.commandSetCurrentProductModel = commandSetCurrentProductModel;
        this.commandSetCurrentVersion = commandSetCurrentVersion;
        this.commandSetReceiveData = commandSetReceiveData;
        this.disconnect = disconnect;
        this.dolbySwitchTitle = dolbySwitchTitle;
        this.dolbyTurnOff = dolbyTurnOff;
        this.dolbyTypeMovie = dolbyTypeMovie;
        this.dolbyTypeNatual = dolbyTypeNatual;
        this.earbudsClickFunc0 = earbudsClickFunc0;
        this.earbudsClickFunc1 = earbudsClickFunc1;
        this.earbudsClickFunc2 = earbudsClickFunc2;
        this.earbudsClickFunc3 = earbudsClickFunc3;
        this.earbudsClickFuncAlgo = earbudsClickFuncAlgo;
        this.earbudsClickFuncAmbientMusic = earbudsClickFuncAmbientMusic;
        this.earbudsClickFuncAssistant = earbudsClickFuncAssistant;
        this.earbudsClickFuncCallBack = earbudsClickFuncCallBack;
        this.earbudsClickFuncDisable = earbudsClickFuncDisable;
        this.earbudsClickFuncGameMode = earbudsClickFuncGameMode;
        this.earbudsClickFuncLastMusic = earbudsClickFuncLastMusic;
        this.earbudsClickFuncNextMusic = earbudsClickFuncNextMusic;
        this.earbudsClickFuncPlayMusic = earbudsClickFuncPlayMusic;
        this.earbudsClickFuncPlayPauseMusic = earbudsClickFuncPlayPauseMusic;
        this.earbudsClickFuncSpeakthru = earbudsClickFuncSpeakthru;
        this.earbudsClickFuncStopMusic = earbudsClickFuncStopMusic;
        this.earbudsClickFuncVolumeAdd = earbudsClickFuncVolumeAdd;
        this.earbudsClickFuncVolumeLose = earbudsClickFuncVolumeLose;
        this.earbudsClickLeft = earbudsClickLeft;
        this.earbudsClickRight = earbudsClickRight;
        this.earbudsDoubleClickLeft = earbudsDoubleClickLeft;
        this.earbudsDoubleClickRight = earbudsDoubleClickRight;
        this.earbudsLongPressLeft = earbudsLongPressLeft;
        this.earbudsLongPressRight = earbudsLongPressRight;
        this.earbudsTripleClickLeft = earbudsTripleClickLeft;
        this.earbudsTripleClickRight = earbudsTripleClickRight;
        this.eqBasetype = eqBasetype;
        this.eqBasetype2 = eqBasetype2;
        this.eqBasetype2BassBoost = eqBasetype2BassBoost;
        this.eqBasetype2Classic = eqBasetype2Classic;
        this.eqBasetype2HipHop = eqBasetype2HipHop;
        this.eqBasetype2Jazz = eqBasetype2Jazz;
        this.eqBasetype2Podcast = eqBasetype2Podcast;
        this.eqBasetype2Pop = eqBasetype2Pop;
        this.eqBasetype2Rock = eqBasetype2Rock;
        this.eqBasetypeClassic = eqBasetypeClassic;
        this.eqBasetypeCountry = eqBasetypeCountry;
        this.eqBasetypeJazz = eqBasetypeJazz;
        this.eqBasetypePop = eqBasetypePop;
        this.eqBasetypeRock = eqBasetypeRock;
        this.eqBgview = eqBgview;
        this.eqSwitchOff = eqSwitchOff;
        this.eqSwitchOpen = eqSwitchOpen;
        this.eqSwitchType = eqSwitchType;
        this.eqTest = eqTest;
        this.eqText = eqText;
        this.factoryResetCmdSet = factoryResetCmdSet;
        this.gameModeClose = gameModeClose;
        this.gameModeOpen = gameModeOpen;
        this.gameModeType = gameModeType;
        this.getBtState = getBtState;
        this.getSppState = getSppState;
        this.getTechLevel = getTechLevel;
        this.headTrackingOff = headTrackingOff;
        this.headTrackingOffPro = headTrackingOffPro;
        this.headTrackingOn = headTrackingOn;
        this.headTrackingOnPro = headTrackingOnPro;
        this.ledSwitch2Flash = ledSwitch2Flash;
        this.ledSwitch2Off = ledSwitch2Off;
        this.ledSwitch2Open0 = ledSwitch2Open0;
        this.ledSwitch2Open1 = ledSwitch2Open1;
        this.ledSwitchFlash = ledSwitchFlash;
        this.ledSwitchOff = ledSwitchOff;
        this.ledSwitchOpen = ledSwitchOpen;
        this.ledSwitchType = ledSwitchType;
        this.ledSwitchType2 = ledSwitchType2;
        this.lineWearDetect = lineWearDetect;
        this.linearAncNewState = linearAncNewState;
        this.linearAncState = linearAncState;
        this.linearBesSpatialState = linearBesSpatialState;
        this.linearCevaState = linearCevaState;
        this.linearDisableSwipe = linearDisableSwipe;
        this.linearDolbyState = linearDolbyState;
        this.linearFunctionBtn = linearFunctionBtn;
        this.linearGameMode = linearGameMode;
        this.linearGetCodecType = linearGetCodecType;
        this.linearHeadTrackingPro = linearHeadTrackingPro;
        this.linearLedOnoffState = linearLedOnoffState;
        this.linearMimiState = linearMimiState;
        this.linearMultiPointBg = linearMultiPointBg;
        this.linearShareModeOnoff = linearShareModeOnoff;
        this.linearSpatialAudioState = linearSpatialAudioState;
        this.linearTouchOnoff = linearTouchOnoff;
        this.linearVolume = linearVolume;
        // The value is the nested binding that bind built, not the raw loginfo view; the parameter
        // is typed LogviewBinding, so the raw view is reachable only through that binding.
        this.loginfo = loginfo;
        this.micStateText = micStateText;
        this.mimiSwitchOff = mimiSwitchOff;
        this.mimiSwitchOpen = mimiSwitchOpen;
        this.mimiSwitchType = mimiSwitchType;
        this.next = next;
        this.pause = pause;
        this.play = play;
        this.prev = prev;
        this.regulateAncAmbient = regulateAncAmbient;
        this.regulateAncAnc = regulateAncAnc;
        this.regulateAncDefault = regulateAncDefault;
        this.regulateAncOff = regulateAncOff;
        this.regulateAncSpeakthru = regulateAncSpeakthru;
        this.regulateAncType = regulateAncType;
        this.seekbarEq120 = seekbarEq120;
        this.seekbarEq15k = seekbarEq15k;
        this.seekbarEq2125 = seekbarEq2125;
        this.seekbarEq216k = seekbarEq216k;
        this.seekbarEq21k = seekbarEq21k;
        this.seekbarEq2250 = seekbarEq2250;
        this.seekbarEq22k = seekbarEq22k;
        this.seekbarEq232 = seekbarEq232;
        this.seekbarEq24k = seekbarEq24k;
        this.seekbarEq250 = seekbarEq250;
        this.seekbarEq2500 = seekbarEq2500;
        this.seekbarEq264 = seekbarEq264;
        this.seekbarEq28k = seekbarEq28k;
        this.seekbarEq2Bg = seekbarEq2Bg;
        this.seekbarEq2k = seekbarEq2k;
        this.seekbarEq5k = seekbarEq5k;
        this.seekbarEq60 = seekbarEq60;
        this.seekbarEq750 = seekbarEq750;
        this.seekbarEqBg = seekbarEqBg;
        this.seekbarMimiSwitchIntensity = seekbarMimiSwitchIntensity;
        this.seekbarMimiSwitchPreset = seekbarMimiSwitchPreset;
        this.seekbarVolume = seekbarVolume;
        this.shareModeSwitchOff = shareModeSwitchOff;
        this.shareModeSwitchOpen = shareModeSwitchOpen;
        this.shareModeSwitchType = shareModeSwitchType;
        this.spatialAudioSwitch360 = spatialAudioSwitch360;
        this.spatialAudioSwitchOff = spatialAudioSwitchOff;
        this.spatialAudioSwitchOff2 = spatialAudioSwitchOff2;
        this.spatialAudioSwitchOpen = spatialAudioSwitchOpen;
        this.spatialAudioSwitchSpa = spatialAudioSwitchSpa;
        this.spatialAudioSwitchType = spatialAudioSwitchType;
        this.spatialAudioSwitchType2 = spatialAudioSwitchType2;
        this.sppStateText = sppStateText;
        this.startOtaBtn = startOtaBtn;
        this.switchButtonDisableSwipeLeft = switchButtonDisableSwipeLeft;
        this.switchButtonDisableSwipeRight = switchButtonDisableSwipeRight;
        this.switchButtonInEarDetectionAll = switchButtonInEarDetectionAll;
        this.switchButtonInEarDetectionLeft = switchButtonInEarDetectionLeft;
        this.switchButtonInEarDetectionRight = switchButtonInEarDetectionRight;
        this.switchButtonMultiPoint = switchButtonMultiPoint;
        this.switchButtonTouchOnoff = switchButtonTouchOnoff;
        this.switchButtonWdPrompt = switchButtonWdPrompt;
        this.techLevelText = techLevelText;
        this.textAncDefault = textAncDefault;
        this.textAncOff = textAncOff;
        this.textAncSpeakthru = textAncSpeakthru;
        this.textBoxBattery = textBoxBattery;
        this.textCodecType = textCodecType;
        this.textEq120 = textEq120;
        this.textEq15k = textEq15k;
        this.textEq2125 = textEq2125;
        this.textEq216k = textEq216k;
        this.textEq21k = textEq21k;
        this.textEq2250 = textEq2250;
        this.textEq22k = textEq22k;
        this.textEq232 = textEq232;
        this.textEq24k = textEq24k;
        this.textEq250 = textEq250;
        this.textEq2500 = textEq2500;
        this.textEq264 = textEq264;
        this.textEq28k = textEq28k;
        this.textEq2k = textEq2k;
        this.textEq5k = textEq5k;
        this.textEq60 = textEq60;
        this.textEq750 = textEq750;
        this.textInEarDetectionLeft = textInEarDetectionLeft;
        this.textInEarDetectionRight = textInEarDetectionRight;
        this.textLeftBattery = textLeftBattery;
        this.textMasterEar = textMasterEar;
        this.textMimiSwitchIntensity = textMimiSwitchIntensity;
        this.textMimiSwitchPreset = textMimiSwitchPreset;
        this.textRightBattery = textRightBattery;
        this.textSlaveEar = textSlaveEar;
        this.textTwsConnectState = textTwsConnectState;
        // Like loginfo, tool receives the nested ToolbarBinding rather than the view with id tool.
        this.tool = tool;
        this.tvClickFuncDisable = tvClickFuncDisable;
        this.tvGetAutoCenterModeResult = tvGetAutoCenterModeResult;
        this.tvGetHeadTrackingResult = tvGetHeadTrackingResult;
        this.tvGetImuOrientationResult = tvGetImuOrientationResult;
        this.tvVolume = tvVolume;
        this.tvVolumeCur = tvVolumeCur;
        this.wearBg1 = wearBg1;
        this.wearBg2 = wearBg2;
        this.wearBg3 = wearBg3;
        this.wearBg4 = wearBg4;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers that
     * need LinearLayout methods on the root get them without casting. It returns the same object
     * on every call.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form with no parent: the root is inflated detached and gets no layout params
     * from a container, which suits handing it to setContentView.
     */
    @NonNull
    public static ActivityCommandsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false is valid because the three-argument form touches parent only
        // when attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_commandset and binds it. When parent is given, LayoutInflater uses it to
     * build layout params for the root even though the root is not attached during inflation. A
     * caller passing attachToParent true must also pass a non-null parent, because parent.addView
     * is then called on it directly.
     */
    @NonNull
    public static ActivityCommandsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case, so inflate returns the layout's own root
        // rather than parent. bind needs that root; with true, inflate would return parent
        // instead, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_commandset, parent, false);
        // Attaching by hand after inflation reaches the same end state as attaching during
        // inflation while root still points at the new view. For example, with a container already
        // holding two children, the new root is added as the third.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, and it searches only the new root's own subtree, so siblings
        // now in parent are never matched.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. Each id is resolved with findViewById on
     * rootView, which searches rootView and its descendants. The first id that does not resolve
     * ends the method with a NullPointerException naming that id; only when all resolve is an
     * instance created.
     */
    @NonNull
    public static ActivityCommandsetBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, so after a break it still names the lookup that
        // failed, which the error at the end reports. It is declared without a value, yet Java
        // accepts its later use because every break in the block follows an assignment to it.
        int id;
        // A labeled block used as an early exit: each failed lookup runs break missingId, which
        // jumps past the return to the error code below, so the code after the block runs only
        // when something is missing. The label has the same name as the String declared later;
        // Java keeps labels and variables apart, so they do not clash.
        missingId: {
        // Lookups run in the same order as the fields and constructor parameters. The order
        // matters only when several ids are missing, since the first absent one in this sequence
        // is the one reported.
        id = R.id.anc_new_type;
        // findViewById is generic in its return type, so this assignment includes a cast. A view
        // with this id but of another class would throw ClassCastException here, not the
        // NullPointerException used for missing ids.
        RadioGroup ancNewType = rootView.findViewById(id);
        // A null result means no view in rootView's subtree has this id. The break leaves id set
        // to R.id.anc_new_type, so the thrown message names that id.
        if (ancNewType == null) {
            break missingId;
        }

        id = R.id.anc_new_type_adapt;
        RadioButton ancNewTypeAdapt = rootView.findViewById(id);
        if (ancNewTypeAdapt == null) {
            break missingId;
        }

        id = R.id.anc_new_type_high;
        RadioButton ancNewTypeHigh = rootView.findViewById(id);
        if (ancNewTypeHigh == null) {
            break missingId;
        }

        id = R.id.anc_new_type_low;
        RadioButton ancNewTypeLow = rootView.findViewById(id);
        if (ancNewTypeLow == null) {
            break missingId;
        }

        id = R.id.anc_new_type_mid;
        RadioButton ancNewTypeMid = rootView.findViewById(id);
        if (ancNewTypeMid == null) {
            break missingId;
        }

        id = R.id.bes_spatial_switch_off;
        RadioButton besSpatialSwitchOff = rootView.findViewById(id);
        if (besSpatialSwitchOff == null) {
            break missingId;
        }

        id = R.id.bes_spatial_switch_open;
        RadioButton besSpatialSwitchOpen = rootView.findViewById(id);
        if (besSpatialSwitchOpen == null) {
            break missingId;
        }

        id = R.id.bes_spatial_switch_type;
        RadioGroup besSpatialSwitchType = rootView.findViewById(id);
        if (besSpatialSwitchType == null) {
            break missingId;
        }

        id = R.id.bt_state_text;
        TextView btStateText = rootView.findViewById(id);
        if (btStateText == null) {
            break missingId;
        }

        id = R.id.btn_get_auto_center_mode;
        Button btnGetAutoCenterMode = rootView.findViewById(id);
        if (btnGetAutoCenterMode == null) {
            break missingId;
        }

        id = R.id.btn_get_head_tracking;
        Button btnGetHeadTracking = rootView.findViewById(id);
        if (btnGetHeadTracking == null) {
            break missingId;
        }

        id = R.id.btn_get_imu_orientation;
        Button btnGetImuOrientation = rootView.findViewById(id);
        if (btnGetImuOrientation == null) {
            break missingId;
        }

        // Example: if the layout lacked btn_volume, the lookups up to btn_get_imu_orientation
        // would succeed, id would be set here, findViewById would return null, and the break would
        // skip every later lookup. The exception would then name btn_volume even if later ids were
        // missing too.
        id = R.id.btn_volume;
        Button btnVolume = rootView.findViewById(id);
        if (btnVolume == null) {
            break missingId;
        }

        id = R.id.button_get_box_battery;
        Button buttonGetBoxBattery = rootView.findViewById(id);
        if (buttonGetBoxBattery == null) {
            break missingId;
        }

        id = R.id.button_get_codec_type;
        Button buttonGetCodecType = rootView.findViewById(id);
        if (buttonGetCodecType == null) {
            break missingId;
        }

        id = R.id.button_get_left_battery;
        Button buttonGetLeftBattery = rootView.findViewById(id);
        if (buttonGetLeftBattery == null) {
            break missingId;
        }

        id = R.id.button_get_right_battery;
        Button buttonGetRightBattery = rootView.findViewById(id);
        if (buttonGetRightBattery == null) {
            break missingId;
        }

        id = R.id.button_setting_bg;
        LinearLayout buttonSettingBg = rootView.findViewById(id);
        if (buttonSettingBg == null) {
            break missingId;
        }

        // Ids button_state_1 to button_state_8 map to fields buttonState1 to buttonState8; the
        // underscore before each digit is dropped in the field name.
        id = R.id.button_state_1;
        TextView buttonState1 = rootView.findViewById(id);
        if (buttonState1 == null) {
            break missingId;
        }

        id = R.id.button_state_2;
        TextView buttonState2 = rootView.findViewById(id);
        if (buttonState2 == null) {
            break missingId;
        }

        id = R.id.button_state_3;
        TextView buttonState3 = rootView.findViewById(id);
        if (buttonState3 == null) {
            break missingId;
        }

        id = R.id.button_state_4;
        TextView buttonState4 = rootView.findViewById(id);
        if (buttonState4 == null) {
            break missingId;
        }

        id = R.id.button_state_5;
        TextView buttonState5 = rootView.findViewById(id);
        if (buttonState5 == null) {
            break missingId;
        }

        id = R.id.button_state_6;
        TextView buttonState6 = rootView.findViewById(id);
        if (buttonState6 == null) {
            break missingId;
        }

        id = R.id.button_state_7;
        TextView buttonState7 = rootView.findViewById(id);
        if (buttonState7 == null) {
            break missingId;
        }

        id = R.id.button_state_8;
        TextView buttonState8 = rootView.findViewById(id);
        if (buttonState8 == null) {
            break missingId;
        }

        // Each of these lookups is required: removing any single id from the layout makes bind
        // throw for the whole screen, not just leave that one field empty.
        id = R.id.ceva_fast_recentre;
        Button cevaFastRecentre = rootView.findViewById(id);
        if (cevaFastRecentre == null) {
            break missingId;
        }

        id = R.id.ceva_recentre;
        Button cevaRecentre = rootView.findViewById(id);
        if (cevaRecentre == null) {
            break missingId;
        }

        id = R.id.ceva_slow_recentre;
        Button cevaSlowRecentre = rootView.findViewById(id);
        if (cevaSlowRecentre == null) {
            break missingId;
        }

        id = R.id.ceva_switch_off;
        RadioButton cevaSwitchOff = rootView.findViewById(id);
        if (cevaSwitchOff == null) {
            break missingId;
        }

        id = R.id.ceva_switch_open;
        RadioButton cevaSwitchOpen = rootView.findViewById(id);
        if (cevaSwitchOpen == null) {
            break missingId;
        }

        id = R.id.ceva_switch_type;
        RadioGroup cevaSwitchType = rootView.findViewById(id);
        if (cevaSwitchType == null) {
            break missingId;
        }

        id = R.id.check_left_speaker;
        Button checkLeftSpeaker = rootView.findViewById(id);
        if (checkLeftSpeaker == null) {
            break missingId;
        }

        id = R.id.check_mic_state;
        Button checkMicState = rootView.findViewById(id);
        if (checkMicState == null) {
            break missingId;
        }

        id = R.id.check_right_speaker;
        Button checkRightSpeaker = rootView.findViewById(id);
        if (checkRightSpeaker == null) {
            break missingId;
        }

        id = R.id.command_set_current_product_model;
        TextView commandSetCurrentProductModel = rootView.findViewById(id);
        if (commandSetCurrentProductModel == null) {
            break missingId;
        }

        id = R.id.command_set_current_version;
        TextView commandSetCurrentVersion = rootView.findViewById(id);
        if (commandSetCurrentVersion == null) {
            break missingId;
        }

        id = R.id.command_set_receive_data;
        EditText commandSetReceiveData = rootView.findViewById(id);
        if (commandSetReceiveData == null) {
            break missingId;
        }

        // If two views in the tree shared this id, findViewById returns the first one met in its
        // depth-first search, and the other copy is never bound.
        id = R.id.disconnect;
        Button disconnect = rootView.findViewById(id);
        if (disconnect == null) {
            break missingId;
        }

        id = R.id.dolby_switch_title;
        TextView dolbySwitchTitle = rootView.findViewById(id);
        if (dolbySwitchTitle == null) {
            break missingId;
        }

        id = R.id.dolby_turn_off;
        Button dolbyTurnOff = rootView.findViewById(id);
        if (dolbyTurnOff == null) {
            break missingId;
        }

        id = R.id.dolby_type_movie;
        Button dolbyTypeMovie = rootView.findViewById(id);
        if (dolbyTypeMovie == null) {
            break missingId;
        }

        id = R.id.dolby_type_natual;
        Button dolbyTypeNatual = rootView.findViewById(id);
        if (dolbyTypeNatual == null) {
            break missingId;
        }

        // The four click function groups are looked up by ids ending in _0 to _3, and their fields
        // keep the digit with the underscore dropped, for example earbuds_click_func_0 becomes
        // earbudsClickFunc0.
        id = R.id.earbuds_click_func_0;
        RadioGroup earbudsClickFunc0 = rootView.findViewById(id);
        if (earbudsClickFunc0 == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_1;
        RadioGroup earbudsClickFunc1 = rootView.findViewById(id);
        if (earbudsClickFunc1 == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_2;
        RadioGroup earbudsClickFunc2 = rootView.findViewById(id);
        if (earbudsClickFunc2 == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_3;
        RadioGroup earbudsClickFunc3 = rootView.findViewById(id);
        if (earbudsClickFunc3 == null) {
            break missingId;
        }

        // The click function buttons are searched from rootView, not from one of the four groups
        // just found, so each lookup succeeds wherever in the tree the button sits.
        id = R.id.earbuds_click_func_algo;
        RadioButton earbudsClickFuncAlgo = rootView.findViewById(id);
        if (earbudsClickFuncAlgo == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_ambient_music;
        RadioButton earbudsClickFuncAmbientMusic = rootView.findViewById(id);
        if (earbudsClickFuncAmbientMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_assistant;
        RadioButton earbudsClickFuncAssistant = rootView.findViewById(id);
        if (earbudsClickFuncAssistant == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_call_back;
        RadioButton earbudsClickFuncCallBack = rootView.findViewById(id);
        if (earbudsClickFuncCallBack == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_disable;
        RadioButton earbudsClickFuncDisable = rootView.findViewById(id);
        if (earbudsClickFuncDisable == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_game_mode;
        RadioButton earbudsClickFuncGameMode = rootView.findViewById(id);
        if (earbudsClickFuncGameMode == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_last_music;
        RadioButton earbudsClickFuncLastMusic = rootView.findViewById(id);
        if (earbudsClickFuncLastMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_next_music;
        RadioButton earbudsClickFuncNextMusic = rootView.findViewById(id);
        if (earbudsClickFuncNextMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_play_music;
        RadioButton earbudsClickFuncPlayMusic = rootView.findViewById(id);
        if (earbudsClickFuncPlayMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_play_pause_music;
        RadioButton earbudsClickFuncPlayPauseMusic = rootView.findViewById(id);
        if (earbudsClickFuncPlayPauseMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_speakthru;
        RadioButton earbudsClickFuncSpeakthru = rootView.findViewById(id);
        if (earbudsClickFuncSpeakthru == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_stop_music;
        RadioButton earbudsClickFuncStopMusic = rootView.findViewById(id);
        if (earbudsClickFuncStopMusic == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_volume_add;
        RadioButton earbudsClickFuncVolumeAdd = rootView.findViewById(id);
        if (earbudsClickFuncVolumeAdd == null) {
            break missingId;
        }

        id = R.id.earbuds_click_func_volume_lose;
        RadioButton earbudsClickFuncVolumeLose = rootView.findViewById(id);
        if (earbudsClickFuncVolumeLose == null) {
            break missingId;
        }

        // The left and right buttons are looked up as independent ids; a layout with only one side
        // of a pair still fails bind.
        id = R.id.earbuds_click_left;
        Button earbudsClickLeft = rootView.findViewById(id);
        if (earbudsClickLeft == null) {
            break missingId;
        }

        id = R.id.earbuds_click_right;
        Button earbudsClickRight = rootView.findViewById(id);
        if (earbudsClickRight == null) {
            break missingId;
        }

        id = R.id.earbuds_double_click_left;
        Button earbudsDoubleClickLeft = rootView.findViewById(id);
        if (earbudsDoubleClickLeft == null) {
            break missingId;
        }

        id = R.id.earbuds_double_click_right;
        Button earbudsDoubleClickRight = rootView.findViewById(id);
        if (earbudsDoubleClickRight == null) {
            break missingId;
        }

        id = R.id.earbuds_long_press_left;
        Button earbudsLongPressLeft = rootView.findViewById(id);
        if (earbudsLongPressLeft == null) {
            break missingId;
        }

        id = R.id.earbuds_long_press_right;
        Button earbudsLongPressRight = rootView.findViewById(id);
        if (earbudsLongPressRight == null) {
            break missingId;
        }

        id = R.id.earbuds_triple_click_left;
        Button earbudsTripleClickLeft = rootView.findViewById(id);
        if (earbudsTripleClickLeft == null) {
            break missingId;
        }

        id = R.id.earbuds_triple_click_right;
        Button earbudsTripleClickRight = rootView.findViewById(id);
        if (earbudsTripleClickRight == null) {
            break missingId;
        }

        // eq_basetype and eq_basetype2 are separate ids; nesting of the preset buttons under
        // either group is not checked here, only their presence somewhere under rootView.
        id = R.id.eq_basetype;
        RadioGroup eqBasetype = rootView.findViewById(id);
        if (eqBasetype == null) {
            break missingId;
        }

        id = R.id.eq_basetype2;
        RadioGroup eqBasetype2 = rootView.findViewById(id);
        if (eqBasetype2 == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_bass_boost;
        RadioButton eqBasetype2BassBoost = rootView.findViewById(id);
        if (eqBasetype2BassBoost == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_classic;
        RadioButton eqBasetype2Classic = rootView.findViewById(id);
        if (eqBasetype2Classic == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_hip_hop;
        RadioButton eqBasetype2HipHop = rootView.findViewById(id);
        if (eqBasetype2HipHop == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_jazz;
        RadioButton eqBasetype2Jazz = rootView.findViewById(id);
        if (eqBasetype2Jazz == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_podcast;
        RadioButton eqBasetype2Podcast = rootView.findViewById(id);
        if (eqBasetype2Podcast == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_pop;
        RadioButton eqBasetype2Pop = rootView.findViewById(id);
        if (eqBasetype2Pop == null) {
            break missingId;
        }

        id = R.id.eq_basetype2_rock;
        RadioButton eqBasetype2Rock = rootView.findViewById(id);
        if (eqBasetype2Rock == null) {
            break missingId;
        }

        id = R.id.eq_basetype_classic;
        RadioButton eqBasetypeClassic = rootView.findViewById(id);
        if (eqBasetypeClassic == null) {
            break missingId;
        }

        id = R.id.eq_basetype_country;
        RadioButton eqBasetypeCountry = rootView.findViewById(id);
        if (eqBasetypeCountry == null) {
            break missingId;
        }

        id = R.id.eq_basetype_jazz;
        RadioButton eqBasetypeJazz = rootView.findViewById(id);
        if (eqBasetypeJazz == null) {
            break missingId;
        }

        id = R.id.eq_basetype_pop;
        RadioButton eqBasetypePop = rootView.findViewById(id);
        if (eqBasetypePop == null) {
            break missingId;
        }

        id = R.id.eq_basetype_rock;
        RadioButton eqBasetypeRock = rootView.findViewById(id);
        if (eqBasetypeRock == null) {
            break missingId;
        }

        // Container ids are checked like any other view; bind does not look at a container's
        // children here, each child field has its own lookup.
        id = R.id.eq_bgview;
        LinearLayout eqBgview = rootView.findViewById(id);
        if (eqBgview == null) {
            break missingId;
        }

        id = R.id.eq_switch_off;
        RadioButton eqSwitchOff = rootView.findViewById(id);
        if (eqSwitchOff == null) {
            break missingId;
        }

        id = R.id.eq_switch_open;
        RadioButton eqSwitchOpen = rootView.findViewById(id);
        if (eqSwitchOpen == null) {
            break missingId;
        }

        id = R.id.eq_switch_type;
        RadioGroup eqSwitchType = rootView.findViewById(id);
        if (eqSwitchType == null) {
            break missingId;
        }

        id = R.id.eq_test;
        Button eqTest = rootView.findViewById(id);
        if (eqTest == null) {
            break missingId;
        }

        id = R.id.eq_text;
        EditText eqText = rootView.findViewById(id);
        if (eqText == null) {
            break missingId;
        }

        id = R.id.factory_reset_cmd_set;
        Button factoryResetCmdSet = rootView.findViewById(id);
        if (factoryResetCmdSet == null) {
            break missingId;
        }

        id = R.id.game_mode_close;
        RadioButton gameModeClose = rootView.findViewById(id);
        if (gameModeClose == null) {
            break missingId;
        }

        id = R.id.game_mode_open;
        RadioButton gameModeOpen = rootView.findViewById(id);
        if (gameModeOpen == null) {
            break missingId;
        }

        id = R.id.game_mode_type;
        RadioGroup gameModeType = rootView.findViewById(id);
        if (gameModeType == null) {
            break missingId;
        }

        id = R.id.get_bt_state;
        Button getBtState = rootView.findViewById(id);
        if (getBtState == null) {
            break missingId;
        }

        id = R.id.get_spp_state;
        Button getSppState = rootView.findViewById(id);
        if (getSppState == null) {
            break missingId;
        }

        id = R.id.get_tech_level;
        Button getTechLevel = rootView.findViewById(id);
        if (getTechLevel == null) {
            break missingId;
        }

        id = R.id.head_tracking_off;
        Button headTrackingOff = rootView.findViewById(id);
        if (headTrackingOff == null) {
            break missingId;
        }

        id = R.id.head_tracking_off_pro;
        Button headTrackingOffPro = rootView.findViewById(id);
        if (headTrackingOffPro == null) {
            break missingId;
        }

        id = R.id.head_tracking_on;
        Button headTrackingOn = rootView.findViewById(id);
        if (headTrackingOn == null) {
            break missingId;
        }

        id = R.id.head_tracking_on_pro;
        Button headTrackingOnPro = rootView.findViewById(id);
        if (headTrackingOnPro == null) {
            break missingId;
        }

        id = R.id.led_switch_2_flash;
        RadioButton ledSwitch2Flash = rootView.findViewById(id);
        if (ledSwitch2Flash == null) {
            break missingId;
        }

        id = R.id.led_switch_2_off;
        RadioButton ledSwitch2Off = rootView.findViewById(id);
        if (ledSwitch2Off == null) {
            break missingId;
        }

        id = R.id.led_switch_2_open_0;
        RadioButton ledSwitch2Open0 = rootView.findViewById(id);
        if (ledSwitch2Open0 == null) {
            break missingId;
        }

        id = R.id.led_switch_2_open_1;
        RadioButton ledSwitch2Open1 = rootView.findViewById(id);
        if (ledSwitch2Open1 == null) {
            break missingId;
        }

        id = R.id.led_switch_flash;
        RadioButton ledSwitchFlash = rootView.findViewById(id);
        if (ledSwitchFlash == null) {
            break missingId;
        }

        id = R.id.led_switch_off;
        RadioButton ledSwitchOff = rootView.findViewById(id);
        if (ledSwitchOff == null) {
            break missingId;
        }

        id = R.id.led_switch_open;
        RadioButton ledSwitchOpen = rootView.findViewById(id);
        if (ledSwitchOpen == null) {
            break missingId;
        }

        id = R.id.led_switch_type;
        RadioGroup ledSwitchType = rootView.findViewById(id);
        if (ledSwitchType == null) {
            break missingId;
        }

        id = R.id.led_switch_type_2;
        RadioGroup ledSwitchType2 = rootView.findViewById(id);
        if (ledSwitchType2 == null) {
            break missingId;
        }

        // Assigned to View, so the cast in this assignment accepts any view class; this lookup can
        // fail only by absence, never by type.
        id = R.id.line_wear_detect;
        View lineWearDetect = rootView.findViewById(id);
        if (lineWearDetect == null) {
            break missingId;
        }

        id = R.id.linear_anc_new_state;
        LinearLayout linearAncNewState = rootView.findViewById(id);
        if (linearAncNewState == null) {
            break missingId;
        }

        id = R.id.linear_anc_state;
        LinearLayout linearAncState = rootView.findViewById(id);
        if (linearAncState == null) {
            break missingId;
        }

        id = R.id.linear_bes_spatial_state;
        LinearLayout linearBesSpatialState = rootView.findViewById(id);
        if (linearBesSpatialState == null) {
            break missingId;
        }

        id = R.id.linear_ceva_state;
        LinearLayout linearCevaState = rootView.findViewById(id);
        if (linearCevaState == null) {
            break missingId;
        }

        id = R.id.linear_disable_swipe;
        LinearLayout linearDisableSwipe = rootView.findViewById(id);
        if (linearDisableSwipe == null) {
            break missingId;
        }

        id = R.id.linear_dolby_state;
        LinearLayout linearDolbyState = rootView.findViewById(id);
        if (linearDolbyState == null) {
            break missingId;
        }

        id = R.id.linear_function_btn;
        LinearLayout linearFunctionBtn = rootView.findViewById(id);
        if (linearFunctionBtn == null) {
            break missingId;
        }

        id = R.id.linear_game_mode;
        LinearLayout linearGameMode = rootView.findViewById(id);
        if (linearGameMode == null) {
            break missingId;
        }

        id = R.id.linear_get_codec_type;
        LinearLayout linearGetCodecType = rootView.findViewById(id);
        if (linearGetCodecType == null) {
            break missingId;
        }

        id = R.id.linear_head_tracking_pro;
        LinearLayout linearHeadTrackingPro = rootView.findViewById(id);
        if (linearHeadTrackingPro == null) {
            break missingId;
        }

        id = R.id.linear_led_onoff_state;
        LinearLayout linearLedOnoffState = rootView.findViewById(id);
        if (linearLedOnoffState == null) {
            break missingId;
        }

        id = R.id.linear_mimi_state;
        LinearLayout linearMimiState = rootView.findViewById(id);
        if (linearMimiState == null) {
            break missingId;
        }

        // The id keeps its mixed case, linear_multiPoint_bg, and the field becomes
        // linearMultiPointBg. Resource ids are case sensitive, so the layout must use exactly this
        // spelling; the switchButton_ ids below follow the same rule.
        id = R.id.linear_multiPoint_bg;
        LinearLayout linearMultiPointBg = rootView.findViewById(id);
        if (linearMultiPointBg == null) {
            break missingId;
        }

        id = R.id.linear_share_mode_onoff;
        LinearLayout linearShareModeOnoff = rootView.findViewById(id);
        if (linearShareModeOnoff == null) {
            break missingId;
        }

        id = R.id.linear_spatial_audio_state;
        LinearLayout linearSpatialAudioState = rootView.findViewById(id);
        if (linearSpatialAudioState == null) {
            break missingId;
        }

        id = R.id.linear_touch_onoff;
        LinearLayout linearTouchOnoff = rootView.findViewById(id);
        if (linearTouchOnoff == null) {
            break missingId;
        }

        id = R.id.linear_volume;
        LinearLayout linearVolume = rootView.findViewById(id);
        if (linearVolume == null) {
            break missingId;
        }

        // The loginfo view is found as a plain View because it serves only as the root handed to
        // LogviewBinding.bind. The null check comes first, so a missing loginfo is reported by
        // this method with its own id.
        id = R.id.loginfo;
        View loginfo = rootView.findViewById(id);
        if (loginfo == null) {
            break missingId;
        }
        // Any exception thrown by LogviewBinding.bind leaves this method unchanged, since nothing
        // here catches it; it does not go through the missingId path. If a later lookup fails,
        // this nested binding is simply dropped.
        LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

        id = R.id.mic_state_text;
        TextView micStateText = rootView.findViewById(id);
        if (micStateText == null) {
            break missingId;
        }

        id = R.id.mimi_switch_off;
        RadioButton mimiSwitchOff = rootView.findViewById(id);
        if (mimiSwitchOff == null) {
            break missingId;
        }

        id = R.id.mimi_switch_open;
        RadioButton mimiSwitchOpen = rootView.findViewById(id);
        if (mimiSwitchOpen == null) {
            break missingId;
        }

        id = R.id.mimi_switch_type;
        RadioGroup mimiSwitchType = rootView.findViewById(id);
        if (mimiSwitchType == null) {
            break missingId;
        }

        // R.id constants are shared across the whole app. Deleting next from activity_commandset
        // still compiles if some other layout defines an id named next, and the failure then shows
        // up only at run time through this check.
        id = R.id.next;
        Button next = rootView.findViewById(id);
        if (next == null) {
            break missingId;
        }

        id = R.id.pause;
        Button pause = rootView.findViewById(id);
        if (pause == null) {
            break missingId;
        }

        id = R.id.play;
        Button play = rootView.findViewById(id);
        if (play == null) {
            break missingId;
        }

        id = R.id.prev;
        Button prev = rootView.findViewById(id);
        if (prev == null) {
            break missingId;
        }

        id = R.id.regulate_anc_ambient;
        RadioButton regulateAncAmbient = rootView.findViewById(id);
        if (regulateAncAmbient == null) {
            break missingId;
        }

        id = R.id.regulate_anc_anc;
        RadioButton regulateAncAnc = rootView.findViewById(id);
        if (regulateAncAnc == null) {
            break missingId;
        }

        id = R.id.regulate_anc_default;
        RadioButton regulateAncDefault = rootView.findViewById(id);
        if (regulateAncDefault == null) {
            break missingId;
        }

        id = R.id.regulate_anc_off;
        RadioButton regulateAncOff = rootView.findViewById(id);
        if (regulateAncOff == null) {
            break missingId;
        }

        id = R.id.regulate_anc_speakthru;
        RadioButton regulateAncSpeakthru = rootView.findViewById(id);
        if (regulateAncSpeakthru == null) {
            break missingId;
        }

        id = R.id.regulate_anc_type;
        RadioGroup regulateAncType = rootView.findViewById(id);
        if (regulateAncType == null) {
            break missingId;
        }

        // Each seekbar_eq lookup is followed later in the method by a text_eq lookup with the same
        // suffix; both must exist for bind to succeed.
        id = R.id.seekbar_eq_120;
        SeekBar seekbarEq120 = rootView.findViewById(id);
        if (seekbarEq120 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_15k;
        SeekBar seekbarEq15k = rootView.findViewById(id);
        if (seekbarEq15k == null) {
            break missingId;
        }

        // Example of the id-to-field mapping: seekbar_eq_2_125 becomes seekbarEq2125, while
        // seekbar_eq_2k further down becomes seekbarEq2k, so the two look alike as fields but are
        // distinct ids.
        id = R.id.seekbar_eq_2_125;
        SeekBar seekbarEq2125 = rootView.findViewById(id);
        if (seekbarEq2125 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_16k;
        SeekBar seekbarEq216k = rootView.findViewById(id);
        if (seekbarEq216k == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_1k;
        SeekBar seekbarEq21k = rootView.findViewById(id);
        if (seekbarEq21k == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_250;
        SeekBar seekbarEq2250 = rootView.findViewById(id);
        if (seekbarEq2250 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_2k;
        SeekBar seekbarEq22k = rootView.findViewById(id);
        if (seekbarEq22k == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_32;
        SeekBar seekbarEq232 = rootView.findViewById(id);
        if (seekbarEq232 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_4k;
        SeekBar seekbarEq24k = rootView.findViewById(id);
        if (seekbarEq24k == null) {
            break missingId;
        }

        // seekbar_eq_250 is looked up between seekbar_eq_2_4k and seekbar_eq_2_500 because the
        // order follows the field names seekbarEq24k, seekbarEq250 and seekbarEq2500 in character
        // order, not the ids.
        id = R.id.seekbar_eq_250;
        SeekBar seekbarEq250 = rootView.findViewById(id);
        if (seekbarEq250 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_500;
        SeekBar seekbarEq2500 = rootView.findViewById(id);
        if (seekbarEq2500 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_64;
        SeekBar seekbarEq264 = rootView.findViewById(id);
        if (seekbarEq264 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2_8k;
        SeekBar seekbarEq28k = rootView.findViewById(id);
        if (seekbarEq28k == null) {
            break missingId;
        }

        // Found as LinearLayout, so if the layout put a SeekBar under this id, the cast in this
        // assignment would fail with ClassCastException.
        id = R.id.seekbar_eq_2_bg;
        LinearLayout seekbarEq2Bg = rootView.findViewById(id);
        if (seekbarEq2Bg == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_2k;
        SeekBar seekbarEq2k = rootView.findViewById(id);
        if (seekbarEq2k == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_5k;
        SeekBar seekbarEq5k = rootView.findViewById(id);
        if (seekbarEq5k == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_60;
        SeekBar seekbarEq60 = rootView.findViewById(id);
        if (seekbarEq60 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_750;
        SeekBar seekbarEq750 = rootView.findViewById(id);
        if (seekbarEq750 == null) {
            break missingId;
        }

        id = R.id.seekbar_eq_bg;
        LinearLayout seekbarEqBg = rootView.findViewById(id);
        if (seekbarEqBg == null) {
            break missingId;
        }

        id = R.id.seekbar_mimi_switch_intensity;
        SeekBar seekbarMimiSwitchIntensity = rootView.findViewById(id);
        if (seekbarMimiSwitchIntensity == null) {
            break missingId;
        }

        id = R.id.seekbar_mimi_switch_preset;
        SeekBar seekbarMimiSwitchPreset = rootView.findViewById(id);
        if (seekbarMimiSwitchPreset == null) {
            break missingId;
        }

        id = R.id.seekbar_volume;
        SeekBar seekbarVolume = rootView.findViewById(id);
        if (seekbarVolume == null) {
            break missingId;
        }

        id = R.id.share_mode_switch_off;
        RadioButton shareModeSwitchOff = rootView.findViewById(id);
        if (shareModeSwitchOff == null) {
            break missingId;
        }

        id = R.id.share_mode_switch_open;
        RadioButton shareModeSwitchOpen = rootView.findViewById(id);
        if (shareModeSwitchOpen == null) {
            break missingId;
        }

        id = R.id.share_mode_switch_type;
        RadioGroup shareModeSwitchType = rootView.findViewById(id);
        if (shareModeSwitchType == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_360;
        RadioButton spatialAudioSwitch360 = rootView.findViewById(id);
        if (spatialAudioSwitch360 == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_off;
        RadioButton spatialAudioSwitchOff = rootView.findViewById(id);
        if (spatialAudioSwitchOff == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_off_2;
        RadioButton spatialAudioSwitchOff2 = rootView.findViewById(id);
        if (spatialAudioSwitchOff2 == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_open;
        RadioButton spatialAudioSwitchOpen = rootView.findViewById(id);
        if (spatialAudioSwitchOpen == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_spa;
        RadioButton spatialAudioSwitchSpa = rootView.findViewById(id);
        if (spatialAudioSwitchSpa == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_type;
        RadioGroup spatialAudioSwitchType = rootView.findViewById(id);
        if (spatialAudioSwitchType == null) {
            break missingId;
        }

        id = R.id.spatial_audio_switch_type_2;
        RadioGroup spatialAudioSwitchType2 = rootView.findViewById(id);
        if (spatialAudioSwitchType2 == null) {
            break missingId;
        }

        id = R.id.spp_state_text;
        TextView sppStateText = rootView.findViewById(id);
        if (sppStateText == null) {
            break missingId;
        }

        id = R.id.start_ota_btn;
        Button startOtaBtn = rootView.findViewById(id);
        if (startOtaBtn == null) {
            break missingId;
        }

        // The SwitchButton lookups need a com.suke.widget.SwitchButton, or a subclass of it, under
        // these ids; a framework switch widget there would fail the cast in the assignment.
        id = R.id.switchButton_disable_swipe_left;
        SwitchButton switchButtonDisableSwipeLeft = rootView.findViewById(id);
        if (switchButtonDisableSwipeLeft == null) {
            break missingId;
        }

        id = R.id.switchButton_disable_swipe_right;
        SwitchButton switchButtonDisableSwipeRight = rootView.findViewById(id);
        if (switchButtonDisableSwipeRight == null) {
            break missingId;
        }

        // The all, left and right in-ear detection switches are three independent lookups; the
        // binding gives them no shared state.
        id = R.id.switchButton_in_ear_detection_all;
        SwitchButton switchButtonInEarDetectionAll = rootView.findViewById(id);
        if (switchButtonInEarDetectionAll == null) {
            break missingId;
        }

        id = R.id.switchButton_in_ear_detection_left;
        SwitchButton switchButtonInEarDetectionLeft = rootView.findViewById(id);
        if (switchButtonInEarDetectionLeft == null) {
            break missingId;
        }

        id = R.id.switchButton_in_ear_detection_right;
        SwitchButton switchButtonInEarDetectionRight = rootView.findViewById(id);
        if (switchButtonInEarDetectionRight == null) {
            break missingId;
        }

        id = R.id.switchButton_multiPoint;
        SwitchButton switchButtonMultiPoint = rootView.findViewById(id);
        if (switchButtonMultiPoint == null) {
            break missingId;
        }

        id = R.id.switchButton_touch_onoff;
        SwitchButton switchButtonTouchOnoff = rootView.findViewById(id);
        if (switchButtonTouchOnoff == null) {
            break missingId;
        }

        id = R.id.switchButton_wd_prompt;
        SwitchButton switchButtonWdPrompt = rootView.findViewById(id);
        if (switchButtonWdPrompt == null) {
            break missingId;
        }

        id = R.id.tech_level_text;
        TextView techLevelText = rootView.findViewById(id);
        if (techLevelText == null) {
            break missingId;
        }

        id = R.id.text_anc_default;
        TextView textAncDefault = rootView.findViewById(id);
        if (textAncDefault == null) {
            break missingId;
        }

        id = R.id.text_anc_off;
        TextView textAncOff = rootView.findViewById(id);
        if (textAncOff == null) {
            break missingId;
        }

        id = R.id.text_anc_speakthru;
        TextView textAncSpeakthru = rootView.findViewById(id);
        if (textAncSpeakthru == null) {
            break missingId;
        }

        id = R.id.text_box_battery;
        TextView textBoxBattery = rootView.findViewById(id);
        if (textBoxBattery == null) {
            break missingId;
        }

        id = R.id.text_codec_type;
        TextView textCodecType = rootView.findViewById(id);
        if (textCodecType == null) {
            break missingId;
        }

        id = R.id.text_eq_120;
        TextView textEq120 = rootView.findViewById(id);
        if (textEq120 == null) {
            break missingId;
        }

        id = R.id.text_eq_15k;
        TextView textEq15k = rootView.findViewById(id);
        if (textEq15k == null) {
            break missingId;
        }

        id = R.id.text_eq_2_125;
        TextView textEq2125 = rootView.findViewById(id);
        if (textEq2125 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_16k;
        TextView textEq216k = rootView.findViewById(id);
        if (textEq216k == null) {
            break missingId;
        }

        id = R.id.text_eq_2_1k;
        TextView textEq21k = rootView.findViewById(id);
        if (textEq21k == null) {
            break missingId;
        }

        id = R.id.text_eq_2_250;
        TextView textEq2250 = rootView.findViewById(id);
        if (textEq2250 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_2k;
        TextView textEq22k = rootView.findViewById(id);
        if (textEq22k == null) {
            break missingId;
        }

        id = R.id.text_eq_2_32;
        TextView textEq232 = rootView.findViewById(id);
        if (textEq232 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_4k;
        TextView textEq24k = rootView.findViewById(id);
        if (textEq24k == null) {
            break missingId;
        }

        id = R.id.text_eq_250;
        TextView textEq250 = rootView.findViewById(id);
        if (textEq250 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_500;
        TextView textEq2500 = rootView.findViewById(id);
        if (textEq2500 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_64;
        TextView textEq264 = rootView.findViewById(id);
        if (textEq264 == null) {
            break missingId;
        }

        id = R.id.text_eq_2_8k;
        TextView textEq28k = rootView.findViewById(id);
        if (textEq28k == null) {
            break missingId;
        }

        id = R.id.text_eq_2k;
        TextView textEq2k = rootView.findViewById(id);
        if (textEq2k == null) {
            break missingId;
        }

        id = R.id.text_eq_5k;
        TextView textEq5k = rootView.findViewById(id);
        if (textEq5k == null) {
            break missingId;
        }

        id = R.id.text_eq_60;
        TextView textEq60 = rootView.findViewById(id);
        if (textEq60 == null) {
            break missingId;
        }

        id = R.id.text_eq_750;
        TextView textEq750 = rootView.findViewById(id);
        if (textEq750 == null) {
            break missingId;
        }

        id = R.id.text_in_ear_detection_left;
        TextView textInEarDetectionLeft = rootView.findViewById(id);
        if (textInEarDetectionLeft == null) {
            break missingId;
        }

        id = R.id.text_in_ear_detection_right;
        TextView textInEarDetectionRight = rootView.findViewById(id);
        if (textInEarDetectionRight == null) {
            break missingId;
        }

        id = R.id.text_left_battery;
        TextView textLeftBattery = rootView.findViewById(id);
        if (textLeftBattery == null) {
            break missingId;
        }

        id = R.id.text_master_ear;
        TextView textMasterEar = rootView.findViewById(id);
        if (textMasterEar == null) {
            break missingId;
        }

        id = R.id.text_mimi_switch_intensity;
        TextView textMimiSwitchIntensity = rootView.findViewById(id);
        if (textMimiSwitchIntensity == null) {
            break missingId;
        }

        id = R.id.text_mimi_switch_preset;
        TextView textMimiSwitchPreset = rootView.findViewById(id);
        if (textMimiSwitchPreset == null) {
            break missingId;
        }

        id = R.id.text_right_battery;
        TextView textRightBattery = rootView.findViewById(id);
        if (textRightBattery == null) {
            break missingId;
        }

        id = R.id.text_slave_ear;
        TextView textSlaveEar = rootView.findViewById(id);
        if (textSlaveEar == null) {
            break missingId;
        }

        id = R.id.text_tws_connect_state;
        TextView textTwsConnectState = rootView.findViewById(id);
        if (textTwsConnectState == null) {
            break missingId;
        }

        // Handled like loginfo: the raw view is found and checked, then wrapped in its own
        // binding.
        id = R.id.tool;
        View tool = rootView.findViewById(id);
        if (tool == null) {
            break missingId;
        }
        // Like the loginfo binding, this nested binding is built before the remaining lookups run;
        // if a later id is missing, it is dropped along with every view found so far, and any
        // exception it throws passes straight out of this method.
        ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

        id = R.id.tv_click_func_disable;
        TextView tvClickFuncDisable = rootView.findViewById(id);
        if (tvClickFuncDisable == null) {
            break missingId;
        }

        id = R.id.tv_get_auto_center_mode_result;
        TextView tvGetAutoCenterModeResult = rootView.findViewById(id);
        if (tvGetAutoCenterModeResult == null) {
            break missingId;
        }

        id = R.id.tv_get_head_tracking_result;
        TextView tvGetHeadTrackingResult = rootView.findViewById(id);
        if (tvGetHeadTrackingResult == null) {
            break missingId;
        }

        id = R.id.tv_get_imu_orientation_result;
        TextView tvGetImuOrientationResult = rootView.findViewById(id);
        if (tvGetImuOrientationResult == null) {
            break missingId;
        }

        id = R.id.tv_volume;
        TextView tvVolume = rootView.findViewById(id);
        if (tvVolume == null) {
            break missingId;
        }

        id = R.id.tv_volume_cur;
        TextView tvVolumeCur = rootView.findViewById(id);
        if (tvVolumeCur == null) {
            break missingId;
        }

        // The numbered wear containers are looked up one by one, in field-name order, like the
        // rest.
        id = R.id.wear_bg1;
        LinearLayout wearBg1 = rootView.findViewById(id);
        if (wearBg1 == null) {
            break missingId;
        }

        id = R.id.wear_bg2;
        LinearLayout wearBg2 = rootView.findViewById(id);
        if (wearBg2 == null) {
            break missingId;
        }

        id = R.id.wear_bg3;
        LinearLayout wearBg3 = rootView.findViewById(id);
        if (wearBg3 == null) {
            break missingId;
        }

        // Last lookup; when it succeeds every required id has resolved and control reaches the
        // return, the only normal exit from the block.
        id = R.id.wear_bg4;
        LinearLayout wearBg4 = rootView.findViewById(id);
        if (wearBg4 == null) {
            break missingId;
        }

        // rootView is cast to LinearLayout only here, after all lookups. The nested bindings
        // binding_loginfo and binding_tool take the place of the raw loginfo and tool views, and
        // the argument order must line up with the constructor's parameters.
        return new ActivityCommandsetBinding((LinearLayout) rootView, ancNewType, ancNewTypeAdapt,
                ancNewTypeHigh, ancNewTypeLow, ancNewTypeMid, besSpatialSwitchOff,
                besSpatialSwitchOpen, besSpatialSwitchType, btStateText, btnGetAutoCenterMode,
                btnGetHeadTracking, btnGetImuOrientation, btnVolume, buttonGetBoxBattery,
                buttonGetCodecType, buttonGetLeftBattery, buttonGetRightBattery, buttonSettingBg,
                buttonState1, buttonState2, buttonState3, buttonState4, buttonState5, buttonState6,
                buttonState7, buttonState8, cevaFastRecentre, cevaRecentre, cevaSlowRecentre,
                cevaSwitchOff, cevaSwitchOpen, cevaSwitchType, checkLeftSpeaker, checkMicState,
                checkRightSpeaker, commandSetCurrentProductModel, commandSetCurrentVersion, commandSetReceiveData,
                disconnect, dolbySwitchTitle, dolbyTurnOff, dolbyTypeMovie, dolbyTypeNatual,
                earbudsClickFunc0, earbudsClickFunc1, earbudsClickFunc2, earbudsClickFunc3,
                earbudsClickFuncAlgo, earbudsClickFuncAmbientMusic, earbudsClickFuncAssistant, earbudsClickFuncCallBack,
                earbudsClickFuncDisable, earbudsClickFuncGameMode, earbudsClickFuncLastMusic, earbudsClickFuncNextMusic,
                earbudsClickFuncPlayMusic, earbudsClickFuncPlayPauseMusic, earbudsClickFuncSpeakthru, earbudsClickFuncStopMusic,
                earbudsClickFuncVolumeAdd, earbudsClickFuncVolumeLose, earbudsClickLeft, earbudsClickRight,
                earbudsDoubleClickLeft, earbudsDoubleClickRight, earbudsLongPressLeft, earbudsLongPressRight,
                earbudsTripleClickLeft, earbudsTripleClickRight, eqBasetype, eqBasetype2,
                eqBasetype2BassBoost, eqBasetype2Classic, eqBasetype2HipHop, eqBasetype2Jazz,
                eqBasetype2Podcast, eqBasetype2Pop, eqBasetype2Rock, eqBasetypeClassic,
                eqBasetypeCountry, eqBasetypeJazz, eqBasetypePop, eqBasetypeRock, eqBgview,
                eqSwitchOff, eqSwitchOpen, eqSwitchType, eqTest, eqText, factoryResetCmdSet,
                gameModeClose, gameModeOpen, gameModeType, getBtState, getSppState, getTechLevel,
                headTrackingOff, headTrackingOffPro, headTrackingOn, headTrackingOnPro,
                ledSwitch2Flash, ledSwitch2Off, ledSwitch2Open0, ledSwitch2Open1, ledSwitchFlash,
                ledSwitchOff, ledSwitchOpen, ledSwitchType, ledSwitchType2, lineWearDetect,
                linearAncNewState, linearAncState, linearBesSpatialState, linearCevaState,
                linearDisableSwipe, linearDolbyState, linearFunctionBtn, linearGameMode,
                linearGetCodecType, linearHeadTrackingPro, linearLedOnoffState, linearMimiState,
                linearMultiPointBg, linearShareModeOnoff, linearSpatialAudioState, linearTouchOnoff,
                linearVolume, binding_loginfo, micStateText, mimiSwitchOff, mimiSwitchOpen,
                mimiSwitchType, next, pause, play, prev, regulateAncAmbient, regulateAncAnc,
                regulateAncDefault, regulateAncOff, regulateAncSpeakthru, regulateAncType,
                seekbarEq120, seekbarEq15k, seekbarEq2125, seekbarEq216k, seekbarEq21k,
                seekbarEq2250, seekbarEq22k, seekbarEq232, seekbarEq24k, seekbarEq250,
                seekbarEq2500, seekbarEq264, seekbarEq28k, seekbarEq2Bg, seekbarEq2k, seekbarEq5k,
                seekbarEq60, seekbarEq750, seekbarEqBg, seekbarMimiSwitchIntensity,
                seekbarMimiSwitchPreset, seekbarVolume, shareModeSwitchOff, shareModeSwitchOpen,
                shareModeSwitchType, spatialAudioSwitch360, spatialAudioSwitchOff,
                spatialAudioSwitchOff2, spatialAudioSwitchOpen, spatialAudioSwitchSpa,
                spatialAudioSwitchType, spatialAudioSwitchType2, sppStateText, startOtaBtn,
                switchButtonDisableSwipeLeft, switchButtonDisableSwipeRight,
                switchButtonInEarDetectionAll, switchButtonInEarDetectionLeft,
                switchButtonInEarDetectionRight, switchButtonMultiPoint, switchButtonTouchOnoff,
                switchButtonWdPrompt, techLevelText, textAncDefault, textAncOff, textAncSpeakthru,
                textBoxBattery, textCodecType, textEq120, textEq15k, textEq2125, textEq216k,
                textEq21k, textEq2250, textEq22k, textEq232, textEq24k, textEq250, textEq2500,
                textEq264, textEq28k, textEq2k, textEq5k, textEq60, textEq750,
                textInEarDetectionLeft, textInEarDetectionRight, textLeftBattery, textMasterEar,
                textMimiSwitchIntensity, textMimiSwitchPreset, textRightBattery, textSlaveEar,
                textTwsConnectState, binding_tool, tvClickFuncDisable, tvGetAutoCenterModeResult,
                tvGetHeadTrackingResult, tvGetImuOrientationResult, tvVolume, tvVolumeCur,
                wearBg1, wearBg2, wearBg3, wearBg4);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName returns the full package:type/entry name, so a missing btn_volume is
        // reported as the app's package followed by :id/btn_volume.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, for example
        // Missing required view with ID: followed by the package and :id/btn_volume. No partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
