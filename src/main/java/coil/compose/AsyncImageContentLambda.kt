/*
 * Stores every argument of one Content call as fields so that a Composer can invoke the object
 * later and repeat the same call. Only the change mask is adjusted on the way through.
 */
package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.SharedFlowKt

class AsyncImageContentLambda(
  val modifier: Modifier,
  val painter: AsyncImagePainter,
  val contentDescription: String?,
  val alignment: Alignment,
  val contentScale: ContentScale,
  val alpha: Float,
  val colorFilter: ColorFilter?,
  val clipToBounds: Boolean,
  val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  /**
   * The Int parameter is ignored; only the stored fields and the given composer reach Content.
   */
  override fun invoke(composer: Composer?, integer: Int) {
    Content(
      modifier = modifier,
      painter = painter,
      contentDescription = contentDescription,
      alignment = alignment,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter,
      clipToBounds = clipToBounds,
      composer = composer,
      `$changed` = SharedFlowKt.updateChangedFlags(changed or 0x1)
    )
  }
}
