/*
 * Shows a full-width alert with an optional title and message and one or two action buttons, all
 * configured from the argument Bundle that newInstance fills. onViewCreated reads the arguments,
 * hides empty text views, and rewires the positive button's constraints depending on whether the
 * negative button is visible. Button presses call the listener, set actionTaken and dismiss.
 * onDestroy then reports a cancel only if no action was taken and the activity is not just being
 * recreated.
 */
package app.glide.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.fragment.app.DialogFragment
import app.extensions.dpToPx
import com.iqnautics.app.R
import kotlinx.android.synthetic.main.fragment_alert_dialog.*
import x.a.a.a.a

class AlertDialogFragment : DialogFragment() {

    /**
     * Only newInstance sets this, and it is not stored in the arguments, so a fragment the system
     * recreates from its arguments has no listener.
     */
    @JvmField var listener: ActionSheetCallback? = null
    /**
     * Lets onDestroy tell a button press apart from any other way of dismissing.
     */
    private var actionTaken: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments and an empty string both hide the view instead of leaving blank space.
        val title = arguments?.getString("TITLE_KEY")

        tvTitle.apply {
            if (title.isNullOrEmpty()) {
                visibility = GONE
            } else {
                text = title
            }
        }

        val message = arguments?.getString("MESSAGE_KEY")

        tvSubtitle.apply {
            if (message.isNullOrEmpty()) {
                visibility = GONE
            } else {
                text = a.A(message, 0)
            }
        }

        val positiveButtonText = arguments?.getString("POSITIVE_BUTTON_TEXT_KEY")

        // Empty text, which is newInstance's default, keeps the label set in the layout.
        if (!positiveButtonText.isNullOrEmpty()) {
            btPositive.text = positiveButtonText
        }

        val negativeButtonText = arguments?.getString("NEGATIVE_BUTTON_TEXT_KEY")

        if (!negativeButtonText.isNullOrEmpty()) {
            btNegative.text = negativeButtonText
        }

        // getBoolean returns false for an absent key, which would hide the negative button, but
        // newInstance always writes this key.
        arguments?.apply {
            val negativeButtonVisible = getBoolean("NEGATIVE_BUTTON_VISIBLE_KEY")
            ConstraintSet().apply {
                // Both horizontal sides of the positive button are cleared in the cloned set, so
                // the new connections below do not combine with the layout's original ones.
                clone(clButtons as ConstraintLayout)
                clear(R.id.btPositive, END)
                clear(R.id.btPositive, START)
                // With one button, tying both sides to guidelineMid at wrap-content width centres
                // the button on that guideline.
                if (!negativeButtonVisible) {
                    constrainWidth(R.id.btPositive, ConstraintSet.WRAP_CONTENT)
                    connect(
                        R.id.btPositive,
                        END,
                        R.id.guidelineMid,
                        END,
                        0
                    )
                    connect(
                        R.id.btPositive,
                        START,
                        R.id.guidelineMid,
                        START,
                        0
                    )
                    setVisibility(
                        R.id.btNegative,
                        ConstraintSet.GONE
                    )
                } else {
                    // With two buttons, the positive one stretches from guidelineMid, offset by 10
                    // dp converted to pixels, to the end of clButtons.
                    constrainWidth(R.id.btPositive, ConstraintSet.MATCH_CONSTRAINT)
                    connect(
                        R.id.btPositive,
                        END,
                        R.id.clButtons,
                        END,
                        0
                    )
                    val margin = requireContext().dpToPx(10).toInt()
                    connect(
                        R.id.btPositive,
                        START,
                        R.id.guidelineMid,
                        START,
                        margin
                    )
                    setVisibility(
                        R.id.btNegative,
                        ConstraintSet.VISIBLE
                    )
                }
                // Nothing changes on screen until the edited set is applied back to clButtons.
                applyTo(clButtons)
            }
        }

        // actionTaken is set before dismiss, so the later onDestroy does not report a second
        // cancel for the same press.
        btNegative.setOnClickListener {
            listener?.onCancel()
            actionTaken = true
            dismiss()
        }

        btPositive.setOnClickListener {
            listener?.onConfirm()
            actionTaken = true
            dismiss()
        }

        btClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This is done here, before the fragment attaches its view to the dialog, because a window
        // feature must be requested before content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_alert_dialog,
        container,
        false
    )

    override fun onDestroy() {
        // Any destroy without a button press, including the close button, counts as a cancel,
        // unless the activity is only being recreated for a configuration change.
        if (!actionTaken && activity?.isChangingConfigurations != true) {
            listener?.onCancel()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This is applied in onStart, once the dialog's window exists. The dialog then spans the
        // screen width, and the layout's own background shows instead of the default frame.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object Factory {
        /**
         * By default the negative button is shown and both buttons keep the layout's labels. The
         * listener has no default and must be passed.
         */
        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String = "",
            negativeButtonText: String = "",
            negativeButtonVisible: Boolean = true,
            listener: ActionSheetCallback
        ): AlertDialogFragment {
            val args = Bundle()
            args.apply {
                putString("TITLE_KEY", title)
                putString("MESSAGE_KEY", message)
                putString("POSITIVE_BUTTON_TEXT_KEY", positiveButtonText)
                putString("NEGATIVE_BUTTON_TEXT_KEY", negativeButtonText)
                putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", negativeButtonVisible)
            }
            val dialog = AlertDialogFragment().apply {
                arguments = args
                this.listener = listener
            }
            return dialog
        }
    }
}
