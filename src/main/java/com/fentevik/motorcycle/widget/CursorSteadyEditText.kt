package com.fentevik.motorcycle.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import kotlin.math.min

/**
 * An EditText whose cursor stays where it was when its text is set again.
 */
class CursorSteadyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : EditText(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val start = selectionStart
        val end = selectionEnd
        super.setText(text, type)
        if (start >= 0) {
            setSelection(min(start, length()), min(end, length()))
        }
    }
}
