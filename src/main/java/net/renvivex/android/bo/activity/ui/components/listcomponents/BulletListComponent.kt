/*
 * Shows a block of body text with a bullet drawn before it, as a LinearLayout that inflates its
 * own child layout. The constructor inflates the layout and reads its styled attributes. It then
 * calls setBulletSpan, which wraps whatever text the txt_body view currently holds in a BulletSpan
 * covering the whole text. setText puts new text into the same view and applies the span again, so
 * the bullet survives text changes made through it.
 */
package net.renvivex.android.bo.activity.ui.components.listcomponents

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class BulletListComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_articlebody_component)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.BulletListComponent, 0, 0)
                .apply {

                    invalidate()
                    recycle()
                }
        }
        setBulletSpan()
    }

    private fun setBulletSpan(){
        // Copies the current text, plain or already spanned, into a new SpannableString, so the
        // span is added to a fresh object that is then set on the view.
        val string = SpannableString(findViewById<AppCompatTextView>(R.id.txt_body).text)
        // From API 28, BulletSpan also takes a colour and a bullet radius (gap 40 px, black,
        // radius 7); older versions get only the 40 px gap and the default bullet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // The span runs from 0 to the text length, so every line of the body is covered; for
            // empty text it is a zero-length span.
            string.setSpan(
                BulletSpan(
                    40,
                    Color.BLACK,
                    7
                ), 0, findViewById<AppCompatTextView>(R.id.txt_body).text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        else
        {
            string.setSpan(
                BulletSpan(
                    40
                ), 0, findViewById<AppCompatTextView>(R.id.txt_body).text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<AppCompatTextView>(R.id.txt_body).setText(string)
        findViewById<AppCompatTextView>(R.id.txt_body).invalidate()
    }
    fun setText(text: String){
        findViewById<AppCompatTextView>(R.id.txt_body).text = text
        // Assigning a plain String drops any earlier span, so the bullet has to be rebuilt after
        // each change.
        setBulletSpan()
        invalidate()
        requestLayout()
    }

    fun getText(): CharSequence {
        return findViewById<AppCompatTextView>(R.id.txt_body).text
    }

    fun getTextView(): AppCompatTextView {
        return findViewById<AppCompatTextView>(R.id.txt_body)
    }

    fun setTextColor(color: Int){
        findViewById<AppCompatTextView>(R.id.txt_body).setTextColor(color)
        invalidate()
        requestLayout()
    }

}
