package app.home.map;

/**
 * The avatar step of CreateSymbolCoroutine's redraw, as BitmapUpdateRunnable reads it: the coroutine
 * (this$0) through the task's launch block (this$1, the task itself).
 */
public final class MarkerTask {
    public final MarkerTask this$1 = this;
    public final CreateSymbolCoroutine this$0;

    public MarkerTask(CreateSymbolCoroutine coroutine) {
        this.this$0 = coroutine;
    }
}
