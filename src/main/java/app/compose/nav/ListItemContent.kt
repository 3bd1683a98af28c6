/*
 * Composes a single lazy-list row, choosing the layout from the runtime type of the entry at
 * index. ListBuilder calls this from LazyListScope.items with a count equal to the size of the
 * same entries list, so the index matches an element. A VerseItem becomes a column of two surfaces
 * in the high container colour: a label tab over a title card. A ChorusItem becomes one
 * right-aligned italic text, with fontSizeBase setting its size and line height; fontSizeBase is
 * also handed to SongTitleText.
 */
package app.compose.nav

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.ArrayList

/**
 * 리스트 아이템 컨텐츠
 *
 * @param index 색인
 * @param fontSizeBase 기준 글씨 크기
 * @param entries 본문 엔트리 리스트
 */
@Composable
fun LazyItemScope.ListItemContent(
    index: Int,
    fontSizeBase: Int,
    entries: ArrayList<Any>
) {
    // The item is read by position on every composition, so its type decides the branch again
    // whenever the list at that index changes.
    val item = entries[index]
    // Only VerseItem and ChorusItem render; anything else throws during composition. With
    // fontSizeBase 18, a ChorusItem is drawn at 16sp on 23sp lines.
    when (item) {
        is VerseItem -> {
            // The label surface has no width modifier and wraps its text, so CenterHorizontally
            // centres it, while the title card fills the width. Rounding only the tab's top
            // corners, with square bottom corners, sets it flush on the card below. In
            // animateContentSize, damping 0.2 lets the card overshoot and bounce before settling
            // when its content size changes, and stiffness 400 sets how fast that happens.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 1-1. 제목
                Surface(
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = RoundedCornerShape(
                        topStart = 20f.dp,
                        topEnd = 20f.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    content = { CountLabel(item)(currentComposer, 0) }
                )
                // 1-2. 헤더 부제
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(
                            animationSpec = spring(
                                dampingRatio = 0.2f,
                                stiffness = 400f
                            )
                        ),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = MaterialTheme.shapes.large,
                    content = { SongTitleText(item, fontSizeBase)(currentComposer, 0) }
                )
            }
        }

        is ChorusItem -> {
            // 2. 텍스트
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = item.chorus.content,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = (fontSizeBase - 2).sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Right,
                lineHeight = (fontSizeBase + 5).sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
