// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.nre.annotations;

public @interface NiagaraProperty
{
  String name();
  String type();
  String defaultValue();
  Facet[] facets();
}
