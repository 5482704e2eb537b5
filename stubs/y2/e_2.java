// Stand-in for Material's shape state base under its build-time name: made with an int.
package y2;

public class e_2 {

    public e_2(int kind) {
    }
}
