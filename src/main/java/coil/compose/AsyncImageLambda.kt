/*
 * Captures the arguments of one AsyncImage call so the call can be replayed whenever a Composer
 * invokes the object. These arguments are the state, the transform and onState callbacks, and the
 * alignment, scaling, alpha, filter and clipping settings. Each invocation forwards every stored
 * value unchanged. The two change masks are the exception, and they are rebuilt as they pass
 * through.
 */
package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.SharedFlowKt

class AsyncImageLambda(
  val state: AsyncImageState,
  val contentDescription: String?,
  val modifier: Modifier,
  val transform: (AsyncImageState) -> AsyncImageState,
  val onState: (AsyncImageState) -> Unit,
  val alignment: Alignment,
  val contentScale: ContentScale,
  val alpha: Float,
  val colorFilter: ColorFilter?,
  val filterQuality: Int,
  val clipToBounds: Boolean,
  val changed: Int,
  val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  /**
   * The Int parameter is unused; the call depends only on the stored fields and the composer.
   */
  override fun invoke(composer: Composer?, integer: Int) {
    // Only changed gets its lowest bit forced on before updateChangedFlags; changed1 goes through
    // updateChangedFlags as stored.
    AsyncImage(
      state = state,
      contentDescription = contentDescription,
      modifier = modifier,
      transform = transform,
      onState = onState,
      alignment = alignment,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter,
      filterQuality = filterQuality,
      clipToBounds = clipToBounds,
      composer = composer,
      `$changed` = SharedFlowKt.updateChangedFlags(changed or 0x1),
      `$changed1` = SharedFlowKt.updateChangedFlags(changed1)
    )
  }
}
