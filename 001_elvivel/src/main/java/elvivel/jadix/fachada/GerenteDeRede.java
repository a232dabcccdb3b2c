/*
 * Interface for network messaging. The fixarParametro overloads take text, a number or a Palavra
 * list and return the manager for chaining. dizer takes an input-message name, and
 * instalarTratador binds a TratadorDeEventosDeRede to an output-message name.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.interno.rede.fachadaTelis.TratadorDeEventosDeRede;
import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public interface GerenteDeRede {
    public GerenteDeRede fixarParametro(String txt);

    public GerenteDeRede fixarParametro(double num);

    public GerenteDeRede fixarParametro(List<Palavra> l);

    public void dizer(String nomeDaMensagemDeEntrada);

    public void instalarTratador(String nomeDaMensagemDeSaida, TratadorDeEventosDeRede tratadorDeEventos);
}
