/*
 * Interface for a page. It creates components from a type and a name, returns a ComponenteDix for
 * an existing name through criarProcuradorDeComponente, removes components, and takes a Temas
 * value in evdaLin. Messages follow the same chained fixarParametro-then-dizer pattern as
 * GerenteDeRede, and installed TratadorDeEventos handlers receive a Palavra list.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.Temas;
import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public interface PaginaDix {
	public ComponenteDix criarProcuradorDeComponente(String nomeDoComponente);
	
	/**
	 * Takes the type first and the name second.
	 */
	public ComponenteDix criarComponente(TiposDeComponentesDix tipoDeComponente, String nome);

	public PaginaDix fixarParametro(String txt);

	public PaginaDix fixarParametro(double num);

	public PaginaDix fixarParametro(List<Palavra> l);

	public void dizer(String nomeDaMensagemDeEntrada);

    public void instalarTratador(String nomeDaMensagemDeSaida, TratadorDeEventos tratadorDeEventos);

    public void evdaLin(Temas tema);

    public void removerComponente(ComponenteDix componente);
}
