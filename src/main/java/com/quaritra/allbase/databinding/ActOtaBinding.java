/*
 * Holds typed references to the views of the act_ota layout, so screen code can reach them without
 * repeated findViewById calls. A caller gets an instance from either inflate overload, which
 * inflates R.layout.act_ota and passes the new root to bind, or by calling bind directly on a view
 * tree it already has. bind looks up each required view in a fixed order and wraps the included
 * toolbar view in a ToolbarBinding. It builds the object only after every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID, so a partly filled
 * binding is never returned.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

/**
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor, so no instance ever holds a null view reference.
 */
public final class ActOtaBinding implements ViewBinding {
    /**
     * Each public field from here on points at one child of the inflated layout, typed as the
     * widget class bind casts it to. Changing a widget's class in the layout means changing both
     * its field and its cast in bind, or bind throws ClassCastException.
     */
    public final RadioButton bothearbuddiffbin;
    public final RadioButton bothearbudsamebin;
    public final Button connectDevice;
    public final TextView currentOtaFileTitle;
    public final TextView currentVersionDetails;
    public final TextView deviceAddress;
    public final TextView deviceName;
    public final RadioButton fastMod;
    /**
     * RadioGroup fields hold the group containers themselves. The RadioButton fields are found
     * separately by their own IDs, so bind never checks that a button actually sits inside a
     * particular group.
     */
    public final RadioGroup oldotaupgradetype;
    public final RadioButton onlyleftearbud;
    public final RadioButton onlyrightearbud;
    public final TextView otaFile;
    public final TextView otaFileRight;
    public final TextView otaInfo;
    public final TextView otaInfoList;
    public final ProgressBar otaProgress;
    public final TextView otaStatus;
    /**
     * Private and exposed only through getRoot. It is typed as ScrollView because bind casts the
     * view it was given to that class.
     */
    private final ScrollView rootView;
    public final Button pickDevice;
    public final Button pickOtaFile;
    public final Button pickOtaFileRight;
    public final RadioButton slowMod;
    public final Button startOta;
    /**
     * This is a nested binding, not a plain view. bind finds the view with ID tool and passes it
     * to ToolbarBinding.bind, so the toolbar's own children are reached through this object.
     */
    public final ToolbarBinding tool;
    public final RadioGroup transferack;
    public final TextView transferacktext;
    public final RadioGroup upgradechoose;
    public final TextView upgradetext;
    public final RadioButton userCombo;
    public final RadioButton userFw;
    public final RadioButton userLg;
    public final RadioGroup userchoose;
    public final TextView usertext;
    public final RadioButton withack;
    public final RadioButton withoutack;

    /**
     * Reached only from bind, after every lookup has returned non-null. The parameter order must
     * match the argument list at the end of bind exactly, because many neighbouring parameters
     * share a type and a swapped pair would still compile.
     */
    private ActOtaBinding(ScrollView rootView, RadioButton bothearbuddiffbin, RadioButton bothearbudsamebin, Button connectDevice, TextView currentOtaFileTitle, TextView currentVersionDetails, TextView deviceAddress, TextView deviceName, RadioButton fastMod, RadioGroup oldotaupgradetype, RadioButton onlyleftearbud, RadioButton onlyrightearbud, TextView otaFile, TextView otaFileRight, TextView otaInfo, TextView otaInfoList, ProgressBar otaProgress, TextView otaStatus, Button pickDevice, Button pickOtaFile, Button pickOtaFileRight, RadioButton slowMod, Button startOta, ToolbarBinding tool, RadioGroup transferack, TextView transferacktext, RadioGroup upgradechoose, TextView upgradetext, RadioButton userCombo, RadioButton userFw, RadioButton userLg, RadioGroup userchoose, TextView usertext, RadioButton withack, RadioButton withoutack) {
        this.rootView = rootView;
        this.bothearbuddiffbin = bothearbuddiffbin;
        this.bothearbudsamebin = bothearbudsamebin;
        this.connectDevice = connectDevice;
        this.currentOtaFileTitle = currentOtaFileTitle;
        this.currentVersionDetails = currentVersionDetails;
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.fastMod = fastMod;
        this.oldotaupgradetype = oldotaupgradetype;
        this.onlyleftearbud = onlyleftearbud;
        this.onlyrightearbud = onlyrightearbud;
        this.otaFile = otaFile;
        this.otaFileRight = otaFileRight;
        this.otaInfo = otaInfo;
        this.otaInfoList = otaInfoList;
        this.otaProgress = otaProgress;
        this.otaStatus = otaStatus;
        this.pickDevice = pickDevice;
        this.pickOtaFile = pickOtaFile;
        this.pickOtaFileRight = pickOtaFileRight;
        this.slowMod = slowMod;
        this.startOta = startOta;
        this.tool = tool;
        this.transferack = transferack;
        this.transferacktext = transferacktext;
        this.upgradechoose = upgradechoose;
        this.upgradetext = upgradetext;
        this.userCombo = userCombo;
        this.userFw = userFw;
        this.userLg = userLg;
        this.userchoose = userchoose;
        this.usertext = usertext;
        this.withack = withack;
        this.withoutack = withoutack;
    }

    /**
     * Returns the view that bind received, with no lookup. Every other field's view was found
     * inside this tree, so this is the object to place on screen.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Standalone form with no container. Without a parent the inflater cannot derive layout
     * parameters for the root, and nothing is attached.
     */
    public static ActOtaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a fresh act_ota tree and binds it. When attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    public static ActOtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because LayoutInflater returns the parent instead of
        // the inflated root when it attaches, and bind needs the layout's own root. A non-null
        // parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.act_ota, parent, false);
        // Attaching by hand after inflation keeps the layout root as the returned view and still
        // gives the caller an attached tree.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind reaches the caller unchanged. If attachToParent was true, the
        // root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as rootView is a ScrollView and contains
     * every required ID with the expected widget class.
     */
    public static ActOtaBinding bind(View rootView) {
        // Declared ahead of the lookups because it is assigned inside the combined condition that
        // checks start_ota and tool, not in its own statement.
        View tool;
        // id always holds the ID of the lookup being checked. It is updated before each
        // findViewById, so when a check fails and control falls to the end, id names exactly the
        // view that was missing.
        int id = R.id.bothearbuddiffbin;
        // Every step follows the same pattern: look up one ID, test it for null, and only then
        // nest into the next lookup. The first missing view stops the chain, later IDs are never
        // searched, and the lookup order matches the constructor's parameter order.
        RadioButton bothearbuddiffbin = (RadioButton) rootView.findViewById(R.id.bothearbuddiffbin);
        if (bothearbuddiffbin != null) {
            // Worked case: if bothearbudsamebin is absent, id has just been set to
            // R.id.bothearbudsamebin. Its null check fails, every enclosing if is skipped, and the
            // exception message reports that resource's name.
            id = R.id.bothearbudsamebin;
            RadioButton bothearbudsamebin = (RadioButton) rootView.findViewById(R.id.bothearbudsamebin);
            if (bothearbudsamebin != null) {
                id = R.id.connect_device;
                Button connectDevice = (Button) rootView.findViewById(R.id.connect_device);
                if (connectDevice != null) {
                    id = R.id.current_ota_file_title;
                    TextView currentOtaFileTitle = (TextView) rootView.findViewById(R.id.current_ota_file_title);
                    if (currentOtaFileTitle != null) {
                        id = R.id.current_version_details;
                        TextView currentVersionDetails = (TextView) rootView.findViewById(R.id.current_version_details);
                        if (currentVersionDetails != null) {
                            id = R.id.device_address;
                            TextView deviceAddress = (TextView) rootView.findViewById(R.id.device_address);
                            if (deviceAddress != null) {
                                id = R.id.device_name;
                                TextView deviceName = (TextView) rootView.findViewById(R.id.device_name);
                                if (deviceName != null) {
                                    id = R.id.fast_mod;
                                    RadioButton fastMod = (RadioButton) rootView.findViewById(R.id.fast_mod);
                                    if (fastMod != null) {
                                        id = R.id.oldotaupgradetype;
                                        RadioGroup oldotaupgradetype = (RadioGroup) rootView.findViewById(R.id.oldotaupgradetype);
                                        if (oldotaupgradetype != null) {
                                            id = R.id.onlyleftearbud;
                                            RadioButton onlyleftearbud = (RadioButton) rootView.findViewById(R.id.onlyleftearbud);
                                            if (onlyleftearbud != null) {
                                                id = R.id.onlyrightearbud;
                                                RadioButton onlyrightearbud = (RadioButton) rootView.findViewById(R.id.onlyrightearbud);
                                                if (onlyrightearbud != null) {
                                                    id = R.id.ota_file;
                                                    TextView otaFile = (TextView) rootView.findViewById(R.id.ota_file);
                                                    if (otaFile != null) {
                                                        id = R.id.ota_file_right;
                                                        TextView otaFileRight = (TextView) rootView.findViewById(R.id.ota_file_right);
                                                        if (otaFileRight != null) {
                                                            id = R.id.ota_info;
                                                            TextView otaInfo = (TextView) rootView.findViewById(R.id.ota_info);
                                                            if (otaInfo != null) {
                                                                id = R.id.ota_info_list;
                                                                TextView otaInfoList = (TextView) rootView.findViewById(R.id.ota_info_list);
                                                                if (otaInfoList != null) {
                                                                    id = R.id.ota_progress;
                                                                    // findViewById searches rootView and all its
                                                                    // descendants, so the ProgressBar may sit at any
                                                                    // depth in the layout.
                                                                    ProgressBar otaProgress = (ProgressBar) rootView.findViewById(R.id.ota_progress);
                                                                    if (otaProgress != null) {
                                                                        id = R.id.ota_status;
                                                                        TextView otaStatus = (TextView) rootView.findViewById(R.id.ota_status);
                                                                        if (otaStatus != null) {
                                                                            id = R.id.pick_device;
                                                                            Button pickDevice = (Button) rootView.findViewById(R.id.pick_device);
                                                                            if (pickDevice != null) {
                                                                                id = R.id.pick_ota_file;
                                                                                Button pickOtaFile = (Button) rootView.findViewById(R.id.pick_ota_file);
                                                                                if (pickOtaFile != null) {
                                                                                    id = R.id.pick_ota_file_right;
                                                                                    Button pickOtaFileRight = (Button) rootView.findViewById(R.id.pick_ota_file_right);
                                                                                    if (pickOtaFileRight != null) {
                                                                                        id = R.id.slow_mod;
                                                                                        RadioButton slowMod = (RadioButton) rootView.findViewById(R.id.slow_mod);
                                                                                        if (slowMod != null) {
                                                                                            id = R.id.start_ota;
                                                                                            // start_ota and tool are tested in one condition.
                                                                                            // Because && short-circuits, the tool lookup runs
                                                                                            // only when startOta is non-null.
                                                                                            Button startOta = (Button) rootView.findViewById(R.id.start_ota);
                                                                                            // id is set to R.id.tool inside the condition, just
                                                                                            // before the lookup. If startOta is null, id still
                                                                                            // names start_ota; if only the toolbar view is
                                                                                            // missing, id names tool.
                                                                                            if (startOta != null && (tool = rootView.findViewById((id = R.id.tool))) != null) {
                                                                                                // The toolbar view is wrapped right away, before the
                                                                                                // remaining lookups. Nothing here catches
                                                                                                // exceptions, so anything ToolbarBinding.bind throws
                                                                                                // leaves this method before later IDs are searched.
                                                                                                ToolbarBinding toolBinding = ToolbarBinding.bind(tool);
                                                                                                // Lookups resume with the groups, texts and radio
                                                                                                // buttons that follow tool in the constructor's
                                                                                                // parameter list, in the same order.
                                                                                                id = R.id.transferack;
                                                                                                RadioGroup transferack = (RadioGroup) rootView.findViewById(R.id.transferack);
                                                                                                if (transferack != null) {
                                                                                                    id = R.id.transferacktext;
                                                                                                    TextView transferacktext = (TextView) rootView.findViewById(R.id.transferacktext);
                                                                                                    if (transferacktext != null) {
                                                                                                        id = R.id.upgradechoose;
                                                                                                        RadioGroup upgradechoose = (RadioGroup) rootView.findViewById(R.id.upgradechoose);
                                                                                                        if (upgradechoose != null) {
                                                                                                            id = R.id.upgradetext;
                                                                                                            TextView upgradetext = (TextView) rootView.findViewById(R.id.upgradetext);
                                                                                                            if (upgradetext != null) {
                                                                                                                id = R.id.user_combo;
                                                                                                                RadioButton userCombo = (RadioButton) rootView.findViewById(R.id.user_combo);
                                                                                                                if (userCombo != null) {
                                                                                                                    id = R.id.user_fw;
                                                                                                                    RadioButton userFw = (RadioButton) rootView.findViewById(R.id.user_fw);
                                                                                                                    if (userFw != null) {
                                                                                                                        id = R.id.user_lg;
                                                                                                                        RadioButton userLg = (RadioButton) rootView.findViewById(R.id.user_lg);
                                                                                                                        if (userLg != null) {
                                                                                                                            id = R.id.userchoose;
                                                                                                                            RadioGroup userchoose = (RadioGroup) rootView.findViewById(R.id.userchoose);
                                                                                                                            if (userchoose != null) {
                                                                                                                                id = R.id.usertext;
                                                                                                                                TextView usertext = (TextView) rootView.findViewById(R.id.usertext);
                                                                                                                                if (usertext != null) {
                                                                                                                                    id = R.id.withack;
                                                                                                                                    RadioButton withack = (RadioButton) rootView.findViewById(R.id.withack);
                                                                                                                                    if (withack != null) {
                                                                                                                                        id = R.id.withoutack;
                                                                                                                                        RadioButton withoutack = (RadioButton) rootView.findViewById(R.id.withoutack);
                                                                                                                                        // withoutack is the last required view, so reaching
                                                                                                                                        // its non-null branch means every earlier lookup
                                                                                                                                        // succeeded.
                                                                                                                                        if (withoutack != null) {
                                                                                                                                            // Casting the root to ScrollView is the final step.
                                                                                                                                            // A root of any other class throws
                                                                                                                                            // ClassCastException here, even when every child was
                                                                                                                                            // found.
                                                                                                                                            return new ActOtaBinding((ScrollView) rootView, bothearbuddiffbin, bothearbudsamebin, connectDevice, currentOtaFileTitle, currentVersionDetails, deviceAddress, deviceName, fastMod, oldotaupgradetype, onlyleftearbud, onlyrightearbud, otaFile, otaFileRight, otaInfo, otaInfoList, otaProgress, otaStatus, pickDevice, pickOtaFile, pickOtaFileRight, slowMod, startOta, toolBinding, transferack, transferacktext, upgradechoose, upgradetext, userCombo, userFw, userLg, userchoose, usertext, withack, withoutack);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some null check failed, since the success path returns inside the
        // nesting. getResourceName turns the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with absent
        // views. The message carries the resource name of the first view found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
