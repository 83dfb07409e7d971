// Stand-in for the renamed okhttp3.Call; j.a is Call.Factory (b gives the real factory).
package c0;

public interface j {
    interface a {
        okhttp3.Call.Factory b();
    }
}
