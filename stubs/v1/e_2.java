// Stand-in for Glide's RequestOptions under its build-time name.
package v1;

public class e_2 extends a_2 {
}
