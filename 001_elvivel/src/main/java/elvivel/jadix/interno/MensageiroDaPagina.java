package elvivel.jadix.interno;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;

import elvivel.jadix.fachada.TratadorDeEventos;
import elvivel.jadix.interno.rede.fachadaTelis.Conversores;
import elvivel.jadix.tiposPrimitivos.Palavra;
import elvivel.jadix.utilitarios.ConstrutorDeListas;

import java.applet.AppletContext;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * Objeto usado pelo JaDix para mandar msgs para outros applets ou receber msgs de outros applets. O JaDix implementa isso de uma
 * maneira bem rústica, mandando mensagens somente entre applets na mesma página. Para isso, itera por todos os applets na página
 * (obtidos a partir do AppletContext) chamando o update de todos os applets de forma síncrona. Aquele desenvolvedor que está com
 * problemas de thread deve dar um jeito de fazer o método dizer() não atrapalhar o seu desenvolvimento - talvez seja necessário
 * fazê-lo rodar em uma nova thread por exemplo...
 *
 */
public class MensageiroDaPagina implements Servico{
	private AppletContext contextoDaApplet; //qual é o contexto em que a applet está. Através dele que temos acesso aos outros applets na mesma página.
	private List<Associacao> listaDeTratadores = new ArrayList<Associacao>(); //Lista das associaçõesentre filtros e tratadores de estímulos criadas com o método seDito
	private String idDaPagina; //ID da página onde a applet está inserida. 
	
	/**
	 * Cria um objeto para enviar/receber mensagens com o applet
	 * @param appletContext qual é o contexto em que a applet está. Através dele que temos acesso aos outros applets na mesma página.
	 * @param idDaPagina ID da página onde a applet está inserida.
	 */
	public MensageiroDaPagina(AppletContext appletContext,  String idDaPagina){
		contextoDaApplet = appletContext;
		this.idDaPagina = idDaPagina;
	}

	/**
	 * Este método serve para a applet dizer algo para OUTROS JADIX que estejam na mesma página, como
	 * se estivessem falando para dentro de um microfone..
	 * @param estimulo lista com as palavras que a página diz
	 */
	@SuppressWarnings("unchecked")
	public void dizer(List<Palavra> estimulo){
		// Receivers get a plain map holding the page id and the stimulus as source-code text.
		// estimular rebuilds the word list from that text.
		Map estimuloParaEnvio = new HashMap();
		estimuloParaEnvio.put("idDaPagina", idDaPagina);
		estimuloParaEnvio.put("estimulo", new ListaManipulavel().adicionar(Conversores.transformarListaEmListaTelis(estimulo)).comoCódigoFonte());
		// Every applet on the page, the sender included, must implement Observer. Otherwise the
		// cast throws, and the applets after it in the enumeration are not reached.
		Enumeration applets = contextoDaApplet.getApplets();
		while(applets.hasMoreElements()){
			((Observer)applets.nextElement()).update(null, estimuloParaEnvio);
		}
	}
	
	/**
	 * Com este método, registra-se que um certo tratadorDeEventos deve ser notificado quando uma certa palavra for dita.
	 * @param filtro A palavra que desejamos que seja notificada a sua emissão
	 * @param tratador O ouvinte que deve ser notificado quando esta palavra for emitida.
	 */
	public void seDito(List<Palavra> filtro, TratadorDeEventos tratador){
		// The filter is built with the same "pagina" argument that estimular uses, so
		// combinarEspecial compares like with like.
		listaDeTratadores.add(new Associacao(new Estimulo(Conversores.transformarListaEmListaTelis(filtro), "pagina") , tratador));
	}
	
	/**
	 * Método que faz com que seja feita uma varredura na lista de tratadores. Se o estímulo passado como parâmetro casar com o filtro, 
	 * o tratador é notificado.
	 * @param estimuloComoString representação em string do estimulo que simula a emissão do estímulo.
	 */
	public void estimular(String estimuloComoString){
		// Only the first parsed word is used, and it must be a list, as in "[\"umTexto\"]". Any
		// later words are ignored.
		List<Palavra> palavra = new ConstrutorDeListas().construirLista(estimuloComoString).get(0).comoLista();
		Estimulo estimulo = new Estimulo(Conversores.transformarListaEmListaTelis(palavra), "pagina");
		// Every matching association is notified, in registration order. A handler registered
		// twice with a matching filter is called twice.
		for(Associacao umaAssociaçãoEntreFiltroETratador : listaDeTratadores){
			if(umaAssociaçãoEntreFiltroETratador.obterFiltro().combinarEspecial(estimulo)){
				// The handler receives the incoming stimulus converted back to Palavra, not its
				// own filter.
				umaAssociaçãoEntreFiltroETratador.obterTratador().seDito(Conversores.transformarListaTelisEmLista(estimulo));
			}
		}
	}
	
	//Classe interna usada para agregar objetos TratadorDeEventos e Filtro.
	private class Associacao{
		private Estimulo filtro; // Estímulo completo. Entretanto, utilizado no combinador Estímulo.combinarEspecial() como filtro.
		private TratadorDeEventos tratador;
		
		Associacao(Estimulo filtro, TratadorDeEventos tratador){
			this.filtro = filtro;
			this.tratador = tratador;
		}
		
		Estimulo obterFiltro(){
			return filtro;
		}
		
		TratadorDeEventos obterTratador(){
			return tratador;
		}
	}

}
