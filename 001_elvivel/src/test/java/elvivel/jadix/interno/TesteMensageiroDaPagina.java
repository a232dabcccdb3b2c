package elvivel.jadix.interno;

import elvivel.jadix.fachada.TratadorDeEventos;
import elvivel.jadix.tiposPrimitivos.Palavra;
import elvivel.jadix.utilitarios.ConstrutorDeListas;

import java.applet.AppletContext;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Observer;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * 
 *Essa é uma classe de Teste uma vez que as classes precisam de um lugara para execução das
 *funcionalidades.
 *
 */
public class TesteMensageiroDaPagina extends MockObjectTestCase {
	@SuppressWarnings("unchecked")
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}	
	
	/**
	 * Testa que o método dizer chama o update de todas as applets da página
	 */
	public void testarQueDizerChamaOUpdateDeTodasAsApplets(){
		Mock umaAppletObservadora = mock(Observer.class); //Applet que possui o contexto de applet usada no método dizer()
		umaAppletObservadora.expects(once()).method("update");
		
		Mock outraAppletObservadora = mock(Observer.class);
		outraAppletObservadora.expects(once()).method("update");

		Hashtable enumeracao = new Hashtable();
		enumeracao.put("umaApplet", umaAppletObservadora.proxy());
		enumeracao.put("outraApplet", outraAppletObservadora.proxy());
	    
		Mock appletContext = mock(AppletContext.class);
		// getApplets must be called exactly once. Its enumeration hands both mock observers to
		// dizer, and each must get exactly one update.
		appletContext.expects(once()).method("getApplets").withNoArguments().will(returnValue(enumeracao.elements()));
	    
		MensageiroDaPagina mensageiroDaPagina = new MensageiroDaPagina((AppletContext)appletContext.proxy(), "abc");
		mensageiroDaPagina.dizer(new ConstrutorDeListas().construirLista("\"umTexto\""));
	}

	/**
	 * Teste do seDito
	 */
	public void testeEstimularComUmTratador(){
		String estimulo = "[\"umTexto\"]";
		List<Palavra> umaLista = new ArrayList<Palavra>();
		umaLista.add(Palavra.criarTexto("umTexto"));
		Mock umTratador = mock(TratadorDeEventos.class);
		// The handler must receive a list equal to its filter, because the stimulus text matches
		// the filter word for word.
		umTratador.expects(once()).method("seDito").with(eq(umaLista));
		
		// A null context and page id are enough, since seDito and estimular never use them.
		MensageiroDaPagina mensageiroDaPagina = new MensageiroDaPagina(null, null);
		mensageiroDaPagina.seDito(umaLista, (TratadorDeEventos)umTratador.proxy());
		mensageiroDaPagina.estimular(estimulo);
		
	}
	
	/**
	 * Teste de método MensageiroDaPagina. 
	 *  Será usado um estímulo com três palavras, sendo uma delas um número. 
	 *  O primeiro tratador observa um filtro igual a esse estímulo.
	 *  O segundo tratador observa um filtro diferente, e definimos que nunca deve ser notificado.
	 *  O teste só passa se:
	 *  	- tratador 1 for notificado, e somente uma vez.
	 *  	- tratador 2 nunca for notificado.
	 */
	@SuppressWarnings("unchecked")
	public void testeEstimularComDoisTratadores(){
		// The 10 in this text must come back as the number 10.0 for the first handler's
		// expectation to hold.
		String umEstimulo = "[SIMBOLO \"umTexto\" 10]";
		List<Palavra> umaLista = new ArrayList<Palavra>();
		umaLista.add(Palavra.criarSimbolo("SIMBOLO"));
		umaLista.add(Palavra.criarTexto("umTexto"));
		umaLista.add(Palavra.criarNumero(10.0));
		
		List<Palavra> outraLista = new ArrayList<Palavra>();
		outraLista.add(Palavra.criarTexto("outroTexto"));
		
		Mock umTratador = mock(TratadorDeEventos.class);
		umTratador.expects(once()).method("seDito").with(eq(umaLista));
		
		Mock outroTratador = mock(TratadorDeEventos.class);
		// Any call on this handler fails the test. Its filter holds a single different text, so it
		// must not match.
		outroTratador.expects(never());
		
		MensageiroDaPagina mensageiroDaPagina = new MensageiroDaPagina(null, null);
		mensageiroDaPagina.seDito(umaLista, (TratadorDeEventos)umTratador.proxy());
		mensageiroDaPagina.seDito(outraLista, (TratadorDeEventos)outroTratador.proxy());
		
		mensageiroDaPagina.estimular(umEstimulo);
	}
}
