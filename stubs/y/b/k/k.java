// Stand-in for the renamed androidx.appcompat.app.AppCompatActivity.
package y.b.k;

public class k extends androidx.appcompat.app.AppCompatActivity {
}
