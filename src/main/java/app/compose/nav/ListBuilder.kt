package app.compose.nav

import androidx.compose.foundation.lazy.LazyListScope
import androidx.sqlite.db.SupportSQLiteProgram
import java.io.Serializable

/**
 * 두 가지 동작을 묶은 블록.
 * mode 가 0 이면 엔트리 리스트로 지연 리스트를 채우고, 그 밖에는 SQL 인자를 바인딩한다.
 *
 * @param payload 엔트리 리스트 또는 바인딩할 문자열
 * @param number 기준 글씨 크기 또는 바인딩 위치
 * @param mode 동작 구분
 */
class ListBuilder(
    private val payload: Serializable?,
    private val number: Int,
    private val mode: Int
) : (Any) -> Unit {

    /**
     * The argument must match mode: a LazyListScope for 0, a SupportSQLiteProgram otherwise. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(argument: Any) {
        when (mode) {
            // Here payload must be an ArrayList, and number is passed on as the base font size.
            0 -> {
                (argument as LazyListScope).also { lazyListScope ->
                    (payload as java.util.ArrayList<*>).also { arrayList ->
                        lazyListScope.items(
                            count = arrayList.size,
                            key = ItemKeyFunction(arrayList, 1),
                            itemContent = { index ->
                                ListItemContent(
                                    index = index,
                                    fontSizeBase = number,
                                    entries = arrayList as java.util.ArrayList<Any>
                                )
                            }
                        )
                    }
                    // Added after all entries, so the list always ends with this item, even when
                    // empty.
                    lazyListScope.item(content = IconLambdas.mrecAd.slot())
                }
            }
            else -> {
                (argument as SupportSQLiteProgram).also { supportSQLiteProgram ->
                    (payload as String?).also { string ->
                        (number + 1).also { index ->
                            if (string == null) {
                                // Bind positions are 1-based, so number 0 fills the first
                                // placeholder; a null payload binds SQL NULL.
                                supportSQLiteProgram.bindNull(index)
                            } else {
                                supportSQLiteProgram.bindString(index, string)
                            }
                        }
                    }
                }
            }
        }
    }
}
