package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsarel.travel.R;

/**
 * Dialog built through Builder. create() inflates the customdialog layout and wires up to three
 * buttons.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Collects texts and listeners; nothing is inflated until create(). Each setter overwrites the
     * earlier value and returns the builder for chaining.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String neutralText;
        private String negativeText;
        private OnClickListener positiveListener;
        private DialogInterface.OnClickListener neutralListener;
        private DialogInterface.OnClickListener negativeListener;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;

            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. The view is stored but not added to the Dialog.
         */
        public Builder setContentView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText, final OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText, final OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText, final OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String negativeButtonText, final OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The neutral text is used only when positive and negative texts are also set. Otherwise
         * the neutral button stays hidden.
         */
        public Builder setNeutralButton(int neutralButtonText, final OnClickListener listener) {
            this.neutralText = (String) context.getText(neutralButtonText);
            this.neutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText, final OnClickListener listener) {
            this.neutralText = neutralButtonText;
            this.neutralListener = listener;
            return this;
        }
        /**
         * Create the dialog with the set attributes
         */
        public CustomDialog create() {
            // Each call builds a new dialog from the builder's current state. The click handlers
            // below capture this dialog instance, so dismiss and listener callbacks act on it.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.mystyle);
            // Inflated without a parent, so the root's size comes from the
            // FILL_PARENT/WRAP_CONTENT params given below.
            View layout = inflater.inflate(R.layout.customdialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);

            ((TextView)layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
            // A null or blank title centres the message, since the message then stands alone.
            if (title == null || title.trim().length() == 0) {
                ((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.CENTER);
            }
            // set the neutral button, shown only when all three buttons are set
            if (neutralText != null && positiveText != null && negativeText != null) {
                ((Button) layout.findViewById(R.id.neutral_btn)).setText(neutralText);
                // A set listener receives the dialog and BUTTON_NEUTRAL. The click does not
                // dismiss the dialog by itself, so the listener must do that if wanted.
                if (neutralListener != null) {
                    ((Button) layout.findViewById(R.id.neutral_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                }
                            });
                } else {
                    // without a listener the button just dismisses the dialog
                    ((Button) layout.findViewById(R.id.neutral_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // otherwise hide the neutral button and its divider
                layout.findViewById(R.id.neutral_btn).setVisibility(View.GONE);

                layout.findViewById(R.id.single_line).setVisibility(View.GONE);

            }
            // set the positive button resource
            if (positiveText != null) {
                // if the positive button is set, the button appears and set the text to it
                ((Button) layout.findViewById(R.id.confirm_btn)).setText(positiveText);
                // As with the neutral button, a listener here gets BUTTON_POSITIVE and is
                // responsible for dismissing.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.confirm_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                                }
                            });
                } else {
                    // without a listener the button just dismisses the dialog
                    ((Button) layout.findViewById(R.id.confirm_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if the positive button is not set, we set the visibility to GONE
                layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
                // Only the negative button is left, so the middle divider goes and the cancel
                // button takes the single-button background. If no negative text is set either,
                // both buttons end up hidden.
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                layout.findViewById(R.id.cancel_btn).setBackgroundResource(R.drawable.single_btn_select);
            }
            // set the negative button resource
            if (negativeText != null) {
                // if the negative button is set, the button appears and set the text to it
                ((Button) layout.findViewById(R.id.cancel_btn)).setText(negativeText);
                // The listener gets BUTTON_NEGATIVE and is responsible for dismissing.
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.cancel_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                                }
                            });
                } else {
                    // without a listener the button just dismisses the dialog
                    ((Button) layout.findViewById(R.id.cancel_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if the negative button is not set, we set the visibility to GONE
                layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                // Mirror of the positive case: the confirm button alone takes the single-button
                // background.
                layout.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.single_btn_select);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
