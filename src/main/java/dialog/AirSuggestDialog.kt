package dialog

import android.content.Context
import androidx.annotation.DrawableRes
import com.ralveria.server.ctslink.R
import databinding.LifeSuggestionDialogBinding
import ui.BaseDialog

/**
 * Shows one life suggestion: its icon, title (name and level), the place, the day's weather line
 * and the advice. The same dialog is shown again for each new suggestion.
 */
class AirSuggestDialog(context: Context) : BaseDialog(context) {
    private val binding: LifeSuggestionDialogBinding = setContentBinding(R.layout.dialog_life_suggestion)

    init {
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    fun show(title: String, location: String?, info: String, suggest: String?, @DrawableRes iconRes: Int) {
        binding.ivIcon.setImageResource(iconRes)
        binding.tvTitle.text = title
        binding.tvLocation.text = location
        binding.tvInfo.text = info
        binding.tvSuggest.text = suggest
        show()
    }
}
