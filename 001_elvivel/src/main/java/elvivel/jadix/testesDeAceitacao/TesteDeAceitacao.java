/*
 * Acceptance tests that drive one live page through ComponenteDix proxies and check each effect
 * twice: in the browser DOM, read with JSObject.eval on document.getElementById, and through the
 * proxy's own obter methods. The applet and page come from the shared
 * RodadorDosTestesDeAceitacao.aplique, so every test works on the same page and sees what earlier
 * tests left there, such as the text or size of campoDeTextoTeste. Event tests register a
 * GuardadorDeEventos on a proxy, fire the event from JavaScript, then read the last event it
 * recorded. Exception tests check both the exception type and its exact Portuguese message.
 */
package elvivel.jadix.testesDeAceitacao;

import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoSimples;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeTeclado;
import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.excecoes.ExcecaoJadixComponenteInexistente;
import elvivel.jadix.excecoes.ExcecaoJadixComponenteJaExistente;
import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;
import elvivel.jadix.excecoes.ExcecaoJadixMetodoInexistenteEmComponente;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.fachada.PaginaDix;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.tiposPrimitivos.Coordenadas;
import elvivel.jadix.tiposPrimitivos.Palavra;
import elvivel.pichador.desenho.Cor;

import java.applet.Applet;
import java.awt.Dimension;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

import netscape.javascript.JSObject;

public class TesteDeAceitacao extends TestCase {
	/**
	 * Read from a static field when each TestCase instance is built, so the runner must set
	 * aplique before any test is constructed; otherwise the next line throws NullPointerException
	 * during construction.
	 */
	private RodadorDosTestesDeAceitacao apliqueJadix = RodadorDosTestesDeAceitacao.aplique;
	private Applet applet = apliqueJadix.obterApplet();
	
	public void testeFixarEObterAltura(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarAltura(50);
		// The DOM holds the height as a CSS string with units while the proxy returns a plain int,
		// so fixarAltura(50) must show up as "50px" here and as 50 below.
		assertEquals("50px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.height").toString());
		assertEquals(50, campoDeTexto.obterAltura());
	}
	
	public void testeFixarEObterLargura(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarLargura(50);
		assertEquals("50px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.width").toString());
		assertEquals(50, campoDeTexto.obterLargura());
	}
	
	public void testeFixarEObterEsquerda(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarEsquerda(50);
		// Left and top are compared as "50px" strings, which assumes the element's style.left and
		// style.top are written directly by fixarEsquerda and fixarTopo.
		assertEquals("50px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.left").toString());
		assertEquals(50, campoDeTexto.obterEsquerda());
	}
	
	public void testeFixarEObterTopo(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarTopo(50);
		assertEquals("50px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.top").toString());
		assertEquals(50, campoDeTexto.obterTopo());
	}
	
	public void testeFixarEObterDimensoes(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");	
		// The Dimension width maps to style.width and its height to style.height, so (400, 20)
		// must show up as "400px" and "20px".
		Dimension dimensõesDoCampoDeTexto = new Dimension(400, 20);
		campoDeTexto.fixarDimensoes(dimensõesDoCampoDeTexto);
		assertEquals("400px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.width").toString());
		assertEquals("20px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.height").toString());
		assertEquals(dimensõesDoCampoDeTexto, campoDeTexto.obterDimensoes());
	}
	
	public void testeFixarEObterCoordenadas(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");		
		// The first Coordenadas argument is horizontal: (2, 500) must become style.left "2px" and
		// style.top "500px".
		Coordenadas coordenadasDoCampoDeTexto = new Coordenadas(2, 500);
		campoDeTexto.fixarCoordenadas(coordenadasDoCampoDeTexto);
		Assert.assertEquals(coordenadasDoCampoDeTexto, campoDeTexto.obterCoordenadas());

		assertEquals("2px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.left").toString());
		assertEquals("500px", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.top").toString());
		assertEquals(coordenadasDoCampoDeTexto, campoDeTexto.obterCoordenadas());
	}
	
	public void testeObterNome(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		String nomeDoComponente = campoDeTexto.obterNome();
		// The proxy's name is the element's id attribute, the same string passed to
		// criarProcuradorDeComponente.
		assertEquals(nomeDoComponente, JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').getAttribute('id')").toString());
		assertEquals("campoDeTextoTeste", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').getAttribute('id')").toString());
	}
	
	public void testeFixarEObterCor(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarCor(50, 50, 60);
		
		// Browsers give style.color as "rgb(r, g, b)"; substring(4) drops "rgb(" and the ')'
		// becomes a space, so "rgb(50, 50, 60)" reaches the Cor string constructor as "50, 50, 60
		// ", which must equal Cor(50, 50, 60).
		assertEquals(new Cor(50,50,60), new Cor(JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.color").toString().substring(4).replace(')', ' ')));
		
		assertEquals(new Cor(50,50,60), campoDeTexto.obterCor());
	}
	
	public void testeFixarEObterCorDePreenchimento(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarCorDePreenchimento(80, 80, 60);
		// Same "rgb(...)" parsing as the colour test, applied to backgroundColor, which
		// fixarCorDePreenchimento sets.
		assertEquals(new Cor(80,80,60), new Cor(JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.backgroundColor").toString().substring(4).replace(')', ' ')));
		assertEquals(new Cor(80,80,60), campoDeTexto.obterCorDePreenchimento());
	}
	
	public void testeFixarEObterCorEmUmBotão(){
		ComponenteDix botão = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		botão.fixarCor(50, 50, 60);
		
		// Repeats the colour check on a button element, so fixarCor and obterCor must work on more
		// than text fields.
		assertEquals(new Cor(50,50,60), new Cor(JSObject.getWindow(applet).eval("document.getElementById('botãoDeTeste').style.color").toString().substring(4).replace(')', ' ')));
		
		assertEquals(new Cor(50,50,60), botão.obterCor());
	}
	
	public void testeFixarEObterTextoDoComponente(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarTexto("um texto");
		assertEquals("um texto", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').value").toString());
		assertEquals("um texto", campoDeTexto.obterTexto());
	}
	
	public void testeFixarEObterTextoDoComponenteComQuebraDeLinha(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("areaDeTextoTeste");
		// Uses the text area, not the single-line field, so the newline survives in the element's
		// value and comes back unchanged from obterTexto.
		campoDeTexto.fixarTexto("linhaUm\nlinhaDois");
		assertEquals("linhaUm\nlinhaDois", JSObject.getWindow(applet).eval("document.getElementById('areaDeTextoTeste').value").toString());
		assertEquals("linhaUm\nlinhaDois", campoDeTexto.obterTexto());
	}
	
	public void testeAdicionarAoTexto(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		// The expected value is built from whatever text is already there, so the test does not
		// depend on what earlier tests wrote into the shared field.
		String textoPresente = campoDeTexto.obterTexto();
		campoDeTexto.adicionarAoTexto("textoAdicionado");
		assertEquals(textoPresente.concat("textoAdicionado"), JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').value").toString());
	}

	public void testeAdicionarAoTextoComQuebraDeLinha(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("areaDeTextoTeste");
		// The text is fixed first so the expected value is known exactly; the appended part also
		// ends in a newline, so adicionarAoTexto must not drop or convert it.
		String textoPresente = "teste\n";
		campoDeTexto.fixarTexto(textoPresente);
		campoDeTexto.adicionarAoTexto("textoAdicionado\n");
		assertEquals(textoPresente.concat("textoAdicionado\n"), JSObject.getWindow(applet).eval("document.getElementById('areaDeTextoTeste').value").toString());
	}

	public void testeFixarEObterListaEmCaixaDeEscolha(){
		ComponenteDix caixaDeEscolha = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("caixaDeEscolhaTeste");

		//Fixando lista
		List<String> listaParaFixar = new ArrayList<>();
		// Adding at indices 0, 1 and 2 in sequence gives the same order as plain add; the helpers
		// below compare by index.
		listaParaFixar.add(0, "boloCaixa");
		listaParaFixar.add(1, "baloCaixa");
		listaParaFixar.add(2, "biloCaixa");

		testeFixarLista(caixaDeEscolha, listaParaFixar);
		//Obtendo a lista
		testeObterLista(caixaDeEscolha, listaParaFixar);
		
		// The full equals also checks the list size, which the helper's loop does not, since that
		// loop runs only over the obtained list's length.
		assertEquals(listaParaFixar, caixaDeEscolha.obterLista());
	}

	/**
	 * Compares element by element up to the length of the list read back from the proxy; being
	 * private and taking parameters, JUnit 3 does not run it as a test on its own despite its
	 * prefix.
	 */
	private void testeObterLista(ComponenteDix caixaDeEscolha,	List<String> listaParaFixar) {
		List<String> listaObtida = caixaDeEscolha.obterLista();
		for(int i = 0 ; i < listaObtida.size() ; i++)
			assertEquals(listaParaFixar.get(i), listaObtida.get(i));
	}

	/**
	 * Sets the list through the proxy, then reads each standard options[i].value from the select
	 * element found by obterNome, so it works for any choice component; each expected string is
	 * trimmed before comparing.
	 */
	private void testeFixarLista(ComponenteDix componenteDeEscolha, List<String> listaParaFixar) {
		componenteDeEscolha.fixarLista(listaParaFixar);
		for(int i = 0 ; i < listaParaFixar.size(); i++)
			assertEquals(listaParaFixar.get(i).toString().trim(), JSObject.getWindow(applet).eval("document.getElementById('"+componenteDeEscolha.obterNome()+"').options["+i+"].value").toString());
	}
	
	public void testeFixarEObterListaEmListaDeEscolha(){
		ComponenteDix listaDeEscolha = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("listaDeEscolhaTeste");

		//Fixando lista
		List<String> listaParaFixar = new ArrayList<>();
		listaParaFixar.add(0, "boloLista");
		listaParaFixar.add(1, "baloLista");
		listaParaFixar.add(2, "biloLista");

		testeFixarLista(listaDeEscolha, listaParaFixar);
		//Obtendo a lista
		testeObterLista(listaDeEscolha, listaParaFixar);
		
		// assertTrue with equals gives the same check as the assertEquals used for the choice box,
		// but without showing both lists in the failure message.
		assertTrue(listaParaFixar.equals(listaDeEscolha.obterLista()));
	}

	public void testeFixarEObterListaEmBotoesDeRadio(){
		ComponenteDix botoesDeRadio = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botoesDeRadioTeste");

		//Fixando lista
		List<String> listaParaFixar = new ArrayList<>();
		listaParaFixar.add(0, "boloRadio");
		listaParaFixar.add(1, "baloRadio");
		listaParaFixar.add(2, "biloRadio");

		testeFixarListaEmBotõesDeRadio(botoesDeRadio, listaParaFixar);
		//Obtendo a lista
		testeObterLista(botoesDeRadio, listaParaFixar);
		
		assertTrue(listaParaFixar.equals(botoesDeRadio.obterLista()));
	}

	/**
	 * Unlike testeFixarLista, this reads the element's opcoes property rather than the standard
	 * options collection, and the id is fixed, so it only serves botoesDeRadioTeste.
	 */
	private void testeFixarListaEmBotõesDeRadio(ComponenteDix botoesDeRadio,	List<String> listaParaFixar) {
		botoesDeRadio.fixarLista(listaParaFixar);
		
		for(int i = 0 ; i < listaParaFixar.size() ; i++)
			assertEquals(listaParaFixar.get(i).toString().trim(), JSObject.getWindow(applet).eval("document.getElementById('botoesDeRadioTeste').opcoes["+i+"].value").toString());
	}
	
	public void testeHabilitarEDesabilitar(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.desabilitar();
		// The DOM's disabled property comes back as a boolean and is compared as its string form,
		// "true" after desabilitar and "false" after habilitar.
		assertEquals("true", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').disabled").toString());
		
		campoDeTexto.habilitar();
		assertEquals("false", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').disabled").toString());
	}
	
	public void testeTornarVisivelEInvisivel(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		// Visibility is checked in both directions, so tornarVisivel must set "visible" explicitly
		// instead of clearing the style.
		campoDeTexto.tornarVisivel();
		assertEquals("visible", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.visibility").toString());
		
		campoDeTexto.tornarInvisivel();
		assertEquals("hidden", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.visibility").toString());
	}
	
	public void testeIxvaZa(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		// There are no assertions here; the test passes only if ixvaZa throws on neither a text
		// field nor a button.
		campoDeTexto.ixvaZa();
		
		ComponenteDix componente = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		componente.ixvaZa();
	}
	
	public void testeFixarEObterProfundidade(){
		ComponenteDix campoDeTexto = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		campoDeTexto.fixarProfundidade(50);
		// zIndex is unitless, so unlike the size and position tests the expected string is "50"
		// with no "px".
		assertEquals("50", JSObject.getWindow(applet).eval("document.getElementById('campoDeTextoTeste').style.zIndex").toString());
		assertEquals(50, campoDeTexto.obterProfundidade());
	}
	
	public void testeFixarEObterURL() throws Exception{
		ComponenteDix imagem = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("imagemTeste");
		imagem.fixarURI("teste.gif");
		// The browser resolves src to an absolute address, so the page's value no longer equals
		// the "teste.gif" that was set.
		String retorno = (String)JSObject.getWindow(applet).eval("document.getElementById('imagemTeste').src");
		// Spaces in the code base are escaped to %20 first because java.net.URI rejects raw
		// spaces; relativize then strips the code-base prefix, leaving "teste.gif" only if the
		// image resolved against the applet's code base.
		URI caminhoCodeBase = new URI (applet.getCodeBase().toString().replace(" ", "%20"));
		String caminho = caminhoCodeBase.relativize(new URI(retorno)).toString();
		assertEquals("teste.gif", caminho);
		// obterURI must return the value as given, not the absolute form the DOM holds.
		assertEquals("teste.gif", imagem.obterURI());
	}
	
	public void testeEventoClicadoEmUmBotão(){
		ComponenteDix componente = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		GuardadorDeEventos guardador = new GuardadorDeEventos();
		componente.cadastrarTratadorDeEventos(guardador);
		// Calls the element's onclick handler directly, with no real mouse event; the assertions
		// read the guardador as soon as eval returns, so they rely on the notification arriving
		// during that call.
		JSObject.getWindow(applet).eval("document.getElementById('botãoDeTeste').onclick()");
		assertEquals("botãoDeTeste", guardador.obterUltimoEventoDeNotificacao().obterNomeDoComponente());
		assertEquals("botãoDeTeste", guardador.obterUltimoEventoDeNotificacao().obterComponente().obterNome());
		assertEquals(NomeDeEventosSimples.CLICADO, guardador.obterUltimoEventoDeNotificacao().obterNomeDoEvento());
	}
	
	public void testeEventoDeTecladoEmitidoPeloTeclado(){
		ComponenteDix teclado = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("teclado");
		GuardadorDeEventos guardador = new GuardadorDeEventos();
		teclado.cadastrarTratadorDeEventos(guardador);
		// The page function propagarEvento takes a bracketed message; here the fields TECLADO,
		// 'teclaPressionada', 13 and 0 must come out as component "teclado", TECLA_PRESSIONADA,
		// tecla 13 and modificadores 0.
		JSObject.getWindow(applet).eval("propagarEvento(\"[ TECLADO 'teclaPressionada' 13 0 ]\")");
		// The outer class can read the inner class's private field directly, so this skips the
		// getter.
		assertEquals("teclado", guardador.ultimoEventoTeclado.obterNomeDoComponente());
		assertEquals("teclado", guardador.ultimoEventoTeclado.obterComponente().obterNome());
		assertEquals(NomeDeEventosDeTeclado.TECLA_PRESSIONADA, guardador.ultimoEventoTeclado.obterNomeDoEvento());
		assertEquals(13, guardador.ultimoEventoTeclado.obterTecla());
		assertEquals(0, guardador.ultimoEventoTeclado.obterModificadores());
	}
	
	public void testeEventoDeTeclaRepetidaEmitidoPeloTeclado(){
		ComponenteDix teclado = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("teclado");
		GuardadorDeEventos guardador = new GuardadorDeEventos();
		teclado.cadastrarTratadorDeEventos(guardador);
		// Same message shape as the key-press test, with nonzero modifiers: 'teclaRepetida', 15
		// and 1 must become TECLA_REPETIDA, tecla 15 and modificadores 1.
		JSObject.getWindow(applet).eval("propagarEvento(\"[ TECLADO 'teclaRepetida' 15 1 ]\")");
		assertEquals("teclado", guardador.ultimoEventoTeclado.obterNomeDoComponente());
		assertEquals("teclado", guardador.ultimoEventoTeclado.obterComponente().obterNome());
		assertEquals(NomeDeEventosDeTeclado.TECLA_REPETIDA, guardador.ultimoEventoTeclado.obterNomeDoEvento());
		assertEquals(15, guardador.ultimoEventoTeclado.obterTecla());
		assertEquals(1, guardador.ultimoEventoTeclado.obterModificadores());
	}
	
	public void testeExcecaoComponenteInexistenteEDisparado(){
		// This line sits outside the try, so building a proxy for a missing element must not
		// throw; the error is expected only on first use.
		ComponenteDix componente = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("ComponenteInexistente");
		try{
			componente.obterCor();
			// fail throws a JUnit assertion error, which is an Error rather than an Exception, so
			// the catch (Exception e) below does not swallow it.
			fail("Exceção não foi lançada");
		}catch (ExcecaoJadixComponenteInexistente e)
		{
			assertEquals("ComponenteInexistente", e.obterNomeDoComponenteInexistente());
			assertEquals("O componente \"ComponenteInexistente\" não existe.", e.getMessage());
		}catch (Exception e)
		{
			fail("Exceção incorreta foi lançada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteEDisparadoComFixarLista() {
		ComponenteDix botao = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		try{
			//Não é possível trocar a lista num botão
			botao.fixarLista(new ArrayList<String>());
			fail("Exceção não foi lançada");
		} catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("botãoDeTeste", e.obterNomeDoComponente());
			assertEquals("fixarLista", e.obterNomeDoMetodoInexistente());
			assertEquals("O componente \"botãoDeTeste\" não pode executar o método \"fixarLista\".", e.getMessage());
		} catch (Exception e) {
			fail("Exceção incorreta foi lançada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteEDisparadoComObterLista() {
		ComponenteDix botao = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		try{
			// obterLista must be rejected on a button in the same way as fixarLista, so both
			// reading and writing a list are guarded.
			botao.obterLista();
			fail("Exceção não foi lançada");
		} catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("botãoDeTeste", e.obterNomeDoComponente());
			assertEquals("obterLista", e.obterNomeDoMetodoInexistente());
			assertEquals("O componente \"botãoDeTeste\" não pode executar o método \"obterLista\".", e.getMessage());
		} catch (Exception e) {
			fail("Exceção incorreta foi lançada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteEDisparadoComFixarURI() {
		ComponenteDix botao = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("botãoDeTeste");
		try{
			// fixarURI is rejected on a button; only image-like components such as imagemTeste
			// accept it.
			botao.fixarURI("nova URI");
			fail("Exceção não foi lançada");
		} catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("botãoDeTeste", e.obterNomeDoComponente());
			assertEquals("fixarURI", e.obterNomeDoMetodoInexistente());
			assertEquals("O componente \"botãoDeTeste\" não pode executar o método \"fixarURI\".", e.getMessage());
		} catch (Exception e) {
			fail("Exceção incorreta foi lançada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteEDisparadoComFixarCor(){
		ComponenteDix barraDeStatus = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("barraDeStatus");
		try{
			// barraDeStatus is a component that rejects even styling calls such as fixarCor and
			// fixarLargura, which text fields and buttons accept.
			barraDeStatus.fixarCor(100, 100, 100);
			fail("Exceção não foi lançada");
		}catch(ExcecaoJadixMetodoInexistenteEmComponente e){
			assertEquals("barraDeStatus", e.obterNomeDoComponente());
			assertEquals("fixarCor", e.obterNomeDoMetodoInexistente());
			assertEquals("O componente \"barraDeStatus\" não pode executar o método \"fixarCor\".", e.getMessage());
		}catch(Exception e){
			fail("Exceção incorreta foi lançada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteEDisparadoComFixarLargura(){
		ComponenteDix barraDeStatus = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("barraDeStatus");
		try{
			barraDeStatus.fixarLargura(100);
			fail("Exceção não foi lançada");
		}catch(ExcecaoJadixMetodoInexistenteEmComponente e){
			assertEquals("barraDeStatus", e.obterNomeDoComponente());
			assertEquals("fixarLargura", e.obterNomeDoMetodoInexistente());
			assertEquals("O componente \"barraDeStatus\" não pode executar o método \"fixarLargura\".", e.getMessage());
		}catch(Exception e){
			fail("Exceção incorreta foi lançada");
		}
	}
	
	/**
	 * Methods starting with "testar" still match JUnit 3's "test" prefix, so they run like the
	 * "teste" ones.
	 */
	public void testarObterValorInteiroDeTextoGeraExceção() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("erro");
		try {
			// Text that is not a number must raise ExcecaoJadixConversaoNaoPossivel, quoting the
			// raw text, instead of returning a default.
			componenteDix.obterValorInteiro();
			fail("exceção não lançada");
		} catch (ExcecaoJadixConversaoNaoPossivel e) {
			assertEquals("Não é possível transformar texto \"erro\" em número inteiro", e.getMessage());
		}
	}
	public void testarObterValorRealDeTextoGeraExceção() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("erro");
		try {
			componenteDix.obterValorReal();
			fail("exceção não lançada");
		} catch (ExcecaoJadixConversaoNaoPossivel e) {
			// The real-number case uses the same message with "número real" in place of "número
			// inteiro".
			assertEquals("Não é possível transformar texto \"erro\" em número real", e.getMessage());
		}
	}
	
	public void testarObterValorRealComEspacosEVirgula() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("3,3   ");
		// A comma is accepted as the decimal separator and trailing spaces are ignored, so "3,3
		// " must read as 3.3; with autoboxing this is an exact Double comparison.
		assertEquals(3.3, componenteDix.obterValorReal());
	}
	
	public void testarObterValorRealComEspacosNoFinal() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("3.3   ");
		// A dot is accepted as well, so both "3.3" and "3,3" parse to the same value.
		assertEquals(3.3, componenteDix.obterValorReal());
	}
	
	public void testarObterValorRealComEspacosNoInícioENoFinal() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("   3.3   ");
		// Leading spaces must also be trimmed before parsing.
		assertEquals(3.3, componenteDix.obterValorReal());
	}
	
	public void testeObterValorInteiroComEspacosNoFinal(){
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("4   ");
		assertEquals(4, componenteDix.obterValorInteiro());
	}
	
	public void testeObterValorInteiroComEspacosNoInicioENoFinal(){
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarTexto("  4   ");
		// Integer parsing trims both ends too, so "  4   " reads as 4.
		assertEquals(4, componenteDix.obterValorInteiro());
	}
	
	public void testarFixarValorReal() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarValorReal(3.3);
		assertEquals(3.3, componenteDix.obterValorReal());
		// Writing a real produces a comma as decimal separator, so 3.3 becomes the text "3,3"
		// while still reading back as 3.3.
		assertEquals("3,3", componenteDix.obterTexto());
	}
	
	public void testarFixarValorInteiro() {
		ComponenteDix componenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente("campoDeTextoTeste");
		componenteDix.fixarValorInteiro(5);
		assertEquals(5, componenteDix.obterValorInteiro());
		assertEquals("5", componenteDix.obterTexto());
	}
	
	public void testarEqualsDosComponentesDix() {
		PaginaDix pagina = apliqueJadix.obterPaginaDix();
		ComponenteDix umComponente = pagina.criarProcuradorDeComponente("campoDeTextoTeste");
		ComponenteDix mesmoComponente = pagina.criarProcuradorDeComponente("campoDeTextoTeste");
		// Two separate proxies for the same name must be equal, so ComponenteDix equality cannot
		// rely on object identity.
		assertEquals(umComponente, mesmoComponente);
	}
	
	public void testarQueMétodosFixarDosComponentesDixRetornamOComponente() {
		PaginaDix paginaDix = apliqueJadix.obterPaginaDix();
		// The component name is fixed, so running this test twice on the same page would hit the
		// duplicate-name exception checked in testarCriarComponenteJáExistenteLançaExceção.
		ComponenteDix umBotão = paginaDix.criarComponente(TiposDeComponentesDix.BOTÃO, "umBotão");
		// Each fixar call returns the component itself, which is what lets the calls chain.
		umBotão.fixarLargura(100).fixarAltura(50);
		assertEquals(100, umBotão.obterLargura());
		assertEquals(50, umBotão.obterAltura());
	}
	
	public void testarCriarComponenteCriaUmComponenteDoTipoCorreto() {
		PaginaDix paginaDix = apliqueJadix.obterPaginaDix();
		
		// Names here must differ from those created by the other tests, because they all share one
		// page and a repeated name throws.
		paginaDix.criarComponente(TiposDeComponentesDix.BOTÃO, "outroBotão");
		paginaDix.criarComponente(TiposDeComponentesDix.ETIQUETA, "umaEtiqueta");
		paginaDix.criarComponente(TiposDeComponentesDix.ENLACE, "umEnlace");
		paginaDix.criarComponente(TiposDeComponentesDix.IMAGEM, "umaImagem");
		paginaDix.criarComponente(TiposDeComponentesDix.ÁREA_DE_TEXTO, "umaÁreaDeTexto");
		paginaDix.criarComponente(TiposDeComponentesDix.CAMPO_DE_TEXTO, "umCampoDeTexto");
		paginaDix.criarComponente(TiposDeComponentesDix.GRADE, "umaGrade");
		paginaDix.criarComponente(TiposDeComponentesDix.BOTÕES_DE_RÁDIO, "unsBotõesDeRádio");
		paginaDix.criarComponente(TiposDeComponentesDix.CAIXA_DE_ESCOLHA, "umaCaixaDeEscolha");
		paginaDix.criarComponente(TiposDeComponentesDix.LISTA_DE_ESCOLHA, "umaListaDeEscolha");
		paginaDix.criarComponente(TiposDeComponentesDix.ÁREA_SENSÍVEL, "umaÁreaSensível");
		
		// The created element's CSS class names the type, e.g. BOTÃO gives "botão"; the expected
		// strings are exact, so BOTÕES_DE_RÁDIO gives "botõesDeRadio" with no accent on the last
		// part.
		assertEquals("botão", obterTipoDoComponente("outroBotão"));
		assertEquals("etiqueta", obterTipoDoComponente("umaEtiqueta"));
		assertEquals("enlace", obterTipoDoComponente("umEnlace"));
		assertEquals("imagem", obterTipoDoComponente("umaImagem"));
		assertEquals("áreaDeTexto", obterTipoDoComponente("umaÁreaDeTexto"));
		assertEquals("campoDeTexto", obterTipoDoComponente("umCampoDeTexto"));
		assertEquals("grade", obterTipoDoComponente("umaGrade"));
		assertEquals("botõesDeRadio", obterTipoDoComponente("unsBotõesDeRádio"));
		assertEquals("caixaDeEscolha", obterTipoDoComponente("umaCaixaDeEscolha"));
		assertEquals("listaDeEscolha", obterTipoDoComponente("umaListaDeEscolha"));
		assertEquals("áreaSensível", obterTipoDoComponente("umaÁreaSensível"));
	}
	
	public void testarCriarComponenteJáExistenteLançaExceção(){
		PaginaDix paginaDix = apliqueJadix.obterPaginaDix();
		String nomeDoComponente = "umBotãoDeTeste";
		paginaDix.criarComponente(TiposDeComponentesDix.BOTÃO, nomeDoComponente);
		try {
			// Creating a second component under a name already on the page must throw
			// ExcecaoJadixComponenteJaExistente, not replace or reuse the first.
			paginaDix.criarComponente(TiposDeComponentesDix.BOTÃO, nomeDoComponente);
			fail("Exceção não lançada");
		} catch (ExcecaoJadixComponenteJaExistente e) {
			assertEquals("O componente \"" + nomeDoComponente + "\" já existe.", e.getMessage());
		}
	}
	
	private String obterTipoDoComponente(String nomeDoComponente) {
		// Reads the element's className; the name is spliced into a quoted JavaScript string, so
		// it must not contain a single quote.
		return JSObject.getWindow(applet).eval("document.getElementById('" + nomeDoComponente + "').className").toString();
	}
	
	public void testarQueTiposGenéricosTextoSãoConsideradosIguais() {
		// Two separately created generic text types must be equal, so Palavra compares by value
		// and not by identity; the list and number variants below check the same.
		assertEquals(Palavra.criarTipoGenericoTexto(), Palavra.criarTipoGenericoTexto());
	}
	
	public void testarQueTiposGenéricosListaSãoConsideradosIguais() {
		assertEquals(Palavra.criarTipoGenericoLista(), Palavra.criarTipoGenericoLista());
	}
	
	public void testarQueTiposGenéricosNúmeroSãoConsideradosIguais() {
		assertEquals(Palavra.criarTipoGenericoNumero(), Palavra.criarTipoGenericoNumero());
	}
	
	/**
	 * Records only the most recent event of each kind, overwriting the previous one; a fresh
	 * instance is made per test, so any getter returns null until an event of that kind arrives.
	 */
	private final class GuardadorDeEventos implements NotificavelPorDix {
		/**
		 * Set by the keyboard overload of seDito and read directly by the keyboard tests.
		 */
		private EventoDeTeclado ultimoEventoTeclado;
		private EventoDeAreaSensivel ultimoEventoAreaSensivel;
		private EventoDeGrade ultimoEventoDeGrade;
		/**
		 * Holds EventoSimples, which the click test reads through obterUltimoEventoDeNotificacao.
		 */
		private EventoSimples ultimoEventoDeNotificacao;
		private EventoDeSelecao ultimoEventoDeSelecao;

		public void seDito(EventoDeTeclado e) {
			ultimoEventoTeclado = e;
		}

		public void seDito(EventoDeAreaSensivel e) {
			ultimoEventoAreaSensivel = e;
		}

		public void seDito(EventoDeGrade e) {
			ultimoEventoDeGrade = e;
		}

		public void seDito(EventoSimples e) {
			ultimoEventoDeNotificacao = e;
		}

		public void seDito(EventoDeSelecao e) {
			ultimoEventoDeSelecao = e;
		}

		/**
		 * Mouse events are accepted to satisfy NotificavelPorDix but are not recorded, so no test
		 * here can check them.
		 */
		public void seDito(EventoDeMouse evento) {
		}

		public EventoDeTeclado obterUltimoEventoTeclado() {
			return ultimoEventoTeclado;
		}

		public EventoDeAreaSensivel obterUltimoEventoDeAreaSensivel() {
			return ultimoEventoAreaSensivel;
		}

		public EventoDeGrade obterUltimoEventoDeGrade() {
			return ultimoEventoDeGrade;
		}

		public EventoSimples obterUltimoEventoDeNotificacao() {
			return ultimoEventoDeNotificacao;
		}

		public EventoDeSelecao obterUltimoEventoDeSelecao() {
			return ultimoEventoDeSelecao;
		}
	}
	
}
