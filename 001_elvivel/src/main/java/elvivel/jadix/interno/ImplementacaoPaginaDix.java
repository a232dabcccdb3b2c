package elvivel.jadix.interno;

import elvivel.jadix.Temas;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.PaginaDix;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.fachada.TratadorDeEventos;
import elvivel.jadix.interno.manipuladorDeInterface.Avaliador;
import elvivel.jadix.tiposPrimitivos.Palavra;
import elvivel.jadix.utilitarios.ConstrutorDeListas;

import java.util.List;

/**
 * Representa a página do DIX.
 * 
 * Implementação de PaginaDix. Através deste objeto, vários métodos e serviços exigidos pela página Dix
 * podem ser realizados.
 *
 */
public class ImplementacaoPaginaDix implements PaginaDix{
	
	/**
	 * Utilitário para ajudar a construir a tupla de parâmetros a partir de um estímulo recebido, e vice-versa.
	 */
	private ConstrutorDeListas montador = new ConstrutorDeListas();
	
	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#criarProcuradorDeComponente(java.lang.String)
	 */
	public ComponenteDix criarProcuradorDeComponente(String nome) {
		return new ImplementacaoComponenteDix(nome);
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#criarComponente(elvivel.jadix.fachada.TiposDeComponentesDix, java.lang.String)
	 */
	public ComponenteDix criarComponente(TiposDeComponentesDix tipo,
			String nome) {
		ImplementacaoComponenteDix componente = new ImplementacaoComponenteDix(nome);
		// The proxy and the new component share the same name, so the returned proxy refers to the
		// component just created.
		componente.criar(tipo, nome);
		return componente;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#dizer(java.lang.String)
	 */
	public void dizer(String tupla) {
		// Parameters set through fixarParametro are kept in montador and merged by
		// construirListaComParametros when the tuple is built.
		obterMensageiroDaPagina().dizer(montador.construirListaComParametros(tupla));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#fixarParametro(java.lang.String)
	 */
	public PaginaDix fixarParametro(String texto) {
		montador.fixarParametro(texto);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#fixarParametro(double)
	 */
	public PaginaDix fixarParametro(double número) {
		montador.fixarParametro(número);
		return this;
	}
	
	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#fixarParametro(java.util.List)
	 */
	public PaginaDix fixarParametro(List<Palavra> lista) {
		montador.fixarParametro(lista);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#instalarTratador(java.lang.String, elvivel.jadix.fachada.TratadorDeEventos)
	 */
	public void instalarTratador(String filtro, TratadorDeEventos tratador) {
		// The filter is parsed with construirLista, without the stored parameters that dizer
		// merges in.
		obterMensageiroDaPagina().seDito(montador.construirLista(filtro), tratador);
	}

	/**
	 * Retorna o MensageiroDaPagina para que possamos invocar os métodos já existentes.
	 * @return o MensageiroDaPagina
	 */
	private MensageiroDaPagina obterMensageiroDaPagina(){
		// The service is looked up on every call, so MensageiroDaPagina must be registered in the
		// locator first or this throws.
		return LocalizadorDeServicos.obterInstancia().procurarServiço(MensageiroDaPagina.class);
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#evdaLin(elvivel.jadix.Temas)
	 */
	public void evdaLin(Temas tema) {
		Avaliador avaliador = obterAvaliador();
		// For a theme whose obterNome is N, this evaluates evdaLin('N');
		String expressão = "evdaLin('"+ tema.obterNome()+ "');";
		avaliador.avaliar(expressão);
	}
	
	/**
	 * Retorna o Avaliador para que possamos invocar os métodos já existentes.
	 * @return o Avaliador
	 */
	protected Avaliador obterAvaliador(){
		return LocalizadorDeServicos.obterInstancia().procurarServiço(Avaliador.class);
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.PaginaDix#removerComponente(elvivel.jadix.fachada.ComponenteDix)
	 */
	public void removerComponente(ComponenteDix componente) {
		Avaliador avaliador = obterAvaliador();
		// Only the component's name is used, in the form
		// document.getElementById('nome').remover().
		String expressão = "document.getElementById('"+ componente.obterNome() +"').remover()";
		avaliador.avaliar(expressão);
	}


}
