// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class BFacets
{
  public static final String MIN = "min";
  public static BFacets make( String name, Object value ) { return new BFacets(); }
}
