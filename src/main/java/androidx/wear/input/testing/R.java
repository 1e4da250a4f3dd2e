package androidx.wear.input.testing;

public final class R {
    private R() {
    }
}
