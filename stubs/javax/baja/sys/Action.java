// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class Action
{
}
