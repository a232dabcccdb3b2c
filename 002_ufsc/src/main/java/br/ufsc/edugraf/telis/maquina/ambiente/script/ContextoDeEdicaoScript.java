/*
 * Builds the editing context of an applet from an XML description: carregar takes the 'aplique'
 * element, records its starting actors in the Ordenador's order, then creates moldes, modelos,
 * icons and sounds in that order. The XML readers remove each child as they return it, so loading
 * consumes the parsed tree. Images and sounds are resolved against the applet's document base and
 * checked for existence before they are registered.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.maquina.Agenda;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.Modelo;
import br.ufsc.edugraf.telis.maquina.ambiente.ContextoDeEdicaoComCarregador;
import br.ufsc.edugraf.telis.maquina.bidimensional.ImagemAWT;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.Som;
import br.ufsc.edugraf.telis.util.Embaralhador;
import br.ufsc.edugraf.telis.util.Ordenador;
import br.ufsc.edugraf.telis.util.xml.myXML;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.io.BufferedReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ContextoDeEdicaoScript extends ContextoDeEdicaoComCarregador {

	/**
	 * Starting actor names: carregar appends those listed in the aplique's 'atores' attribute and
	 * then replaces the vector with the Ordenador's result.
	 */
	private Vector atoresEmOrdemDeExecução = new Vector();
	Applet applet = null;
	private final Ordenador ordenador;
	private String nomeDoAplique;

	public ContextoDeEdicaoScript(Applet applet) {
		this(applet, new Embaralhador());
	}
	
	protected ContextoDeEdicaoScript(Applet applet, Ordenador ordenador) {
		this.ordenador = ordenador; 
		this.applet = applet;
	}

	public void carregar(BufferedReader entrada) {
		myXML xml = obterPaginaMyXML(entrada);
		// obterPaginaMyXML returns null when the input cannot be parsed, and this call then throws
		// NullPointerException out of carregar.
		LeitorDeApliqueXML leitorDeAplique = new LeitorDeApliqueXML(xml.findElement("aplique"));
		ArrayList atoresQueSeraoInicializados= leitorDeAplique.obterAtoresInicializadores();
		for(int i=0; i<atoresQueSeraoInicializados.size(); i++) {
			atoresEmOrdemDeExecução.addElement(atoresQueSeraoInicializados.get(i));
		}
		nomeDoAplique = leitorDeAplique.obterNomeDoAplique();
		// ordenando
		this.atoresEmOrdemDeExecução = ordenador.ordenar(atoresEmOrdemDeExecução);
		
		// Moldes go first because a modelo's 'moldes' attribute is resolved with obterModelo
		// against models already included; icons and sounds do not depend on the others.
		carregarMoldes(leitorDeAplique);
		carregarModelos(leitorDeAplique);
		carregarIcones(leitorDeAplique);
		carregarSons(leitorDeAplique);
	}

	/**
	 * Each 'modelo' child is consumed by the reader; any exception while building one is printed
	 * and that modelo is skipped while the loop goes on.
	 */
	private void carregarModelos(LeitorDeApliqueXML leitorDeAplique) {
		myXML elemento;
		while(leitorDeAplique.temMaisMoldados()) {
			try {
				elemento = leitorDeAplique.obterProximoMoldado();
				String nome = elemento.atributos.find("nome");
				Modelo modelo = new Modelo(nome);
				// Must precede obterAgendaInicialDoModelo: it strips every agenda child and puts
				// back only the last unnamed one read, which then becomes the 'iniciar' agenda.
				inserirAgendasLocaisNoModelo(elemento, modelo);
				modelo.adicionarAgenda(obterAgendaInicialDoModelo(elemento));
				inserirMoldesNoMoldado(elemento, modelo);
				this.incluirModelo(modelo);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the comma-separated 'moldes' attribute, so 'a, b' adds the models named a and b in
	 * that order; without the attribute nothing is added.
	 */
	private void inserirMoldesNoMoldado(myXML elemento, Modelo modelo) throws ExcecaoEmTelis {
		String moldesDoModelo = elemento.atributos.find("moldes");
		if (moldesDoModelo != null){
			StringTokenizer tokenizer = new StringTokenizer(moldesDoModelo, ",");
			while (tokenizer.hasMoreTokens()) {
				String nomeDoMolde = tokenizer.nextToken().trim();
				modelo.adicionarMolde(obterModelo(nomeDoMolde));
			}
		};
	}

	/**
	 * Works in two passes so moldes can name each other in any order: the first creates every
	 * molde and keeps its 'moldes' attribute by name, the second links them once all exist.
	 */
	private void carregarMoldes(LeitorDeApliqueXML leitorDeAplique) {
		myXML elemento;
		Map hash = new HashMap();

		while(leitorDeAplique.temMaisMoldes()) {
			try {
				elemento = leitorDeAplique.obterProximoMolde();		
				String nome = elemento.atributos.find("nome");
				Modelo molde = new Modelo(nome, true);
				inserirAgendasLocaisNoModelo(elemento, molde);
				molde.adicionarAgenda(obterAgendaInicialDoModelo(elemento));
				// The value is null when the attribute is absent; a later molde with the same name
				// overwrites the earlier entry.
				hash.put(nome, elemento.atributos.find("moldes"));
				this.incluirModelo(molde);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		// Goes in HashMap order, not declaration order; only ExcecaoEmTelis is caught here, so any
		// other exception ends the whole pass.
		Iterator it = hash.entrySet().iterator();		
		while (it.hasNext()) {
			try {
				Map.Entry entry = (Map.Entry) it.next();   
				Modelo molde = obterModelo((String) entry.getKey());
				String _moldes = (String) entry.getValue();
				if(molde != null && _moldes != null) {
					StringTokenizer _tokenizer = new StringTokenizer(_moldes, ",");
					while (_tokenizer.hasMoreTokens()) {
						molde.adicionarMolde(obterModelo(_tokenizer.nextToken().trim()));
					}
				}
				this.substituirModelo(molde);
			}
			catch (ExcecaoEmTelis excTelis){
				excTelis.printStackTrace();
			}
		}
	}

	/**
	 * Each 'ícone' child gives a name and a uri; a missing file or load error is printed and only
	 * that icon is skipped.
	 */
	private void carregarIcones(LeitorDeApliqueXML leitorDeAplique) {
		myXML elemento;
		while(leitorDeAplique.temMaisIcones()) {
			try {
				elemento = leitorDeAplique.obterProximoIcone();
				carregarImagem(elemento.atributos.find("nome"), elemento.atributos.find("uri"));

			} catch(Exception erro) {
				erro.printStackTrace();
			}
		}
	}

	private void carregarSons(LeitorDeApliqueXML leitorDeAplique) {
		myXML elemento;
		while(leitorDeAplique.temMaisSons()) {
			try {
				elemento = leitorDeAplique.obterProximoSom();
				carregarSom(elemento.atributos.find("nome"), elemento.atributos.find("uri"));
			} catch(Exception erro) {
				erro.printStackTrace();
			}
		}
	}

	
	private void inserirAgendasLocaisNoModelo(myXML elementoAgendaLocal, Modelo modelo) {
		LeitorDeAgendasXML leitor = new LeitorDeAgendasXML(elementoAgendaLocal);
		myXML agendaDefault = null;
		while(leitor.temMaisAgendas()) {
			myXML agenda = leitor.obterProximaAgenda();
			
			String nomeDoSubModelo = agenda.atributos.find("nome");
			
			// A named agenda becomes its own Agenda under that name; an unnamed one is only
			// remembered, and a later unnamed one replaces an earlier one.
			if(nomeDoSubModelo != null) {
				try {
					Giria giria = new Giria(agenda.getValue(), nomeDoSubModelo);
					modelo.adicionarAgenda(new Agenda(giria));
				} catch (ExcecaoEmTelis excecao) {
					assert false : "nunca deve ocorrer";
					excecao.printStackTrace();
				}
			}
			else {
				agendaDefault = agenda;
			}	
		}
		
		// With no unnamed agenda, agendaDefault is null and the NullPointerException is swallowed,
		// so nothing is put back.
		try {
			elementoAgendaLocal.addElement("agenda", agendaDefault.getValue());
		} catch (Exception erro ) {}
	}

	private Giria obterAgendaInicialDoModelo(myXML elemento) {
		// "agendaInicial" wins. Otherwise named agendas ahead of the first unnamed one are
		// removed, and that one becomes "iniciar"; with none, "iniciar" is empty.
		myXML ePadrao = elemento.findElement("agendaInicial");
		if (ePadrao == null){
			ePadrao = elemento.findElement("agenda");
			while (ePadrao != null && ePadrao.atributos.find("nome") != null){
				try {
					elemento.removeElement(ePadrao);
				} catch (Exception e){}
				ePadrao = elemento.findElement("agenda");
			}
			
		}
		return new Giria(ePadrao == null ? "" : ePadrao.getValue(), "iniciar");
	}
	
	/**
	 * Parses the whole stream and returns its first child element, the one carregar searches for
	 * 'aplique'; a parse error is printed and null is returned.
	 */
	private myXML obterPaginaMyXML(BufferedReader reader) {
		myXML pagina = null;
		try{
			pagina = new myXML(reader);
		}catch(Exception e){
			System.out.println(e);
		}
		myXML body = null;
		try{
			body = pagina.getElement(0);
		}catch(Exception e){
			e.printStackTrace();
		}
		return body;
	}
	
	/**
	 * Reachability is tested by fetching the URL's content; any exception counts as a missing
	 * file.
	 */
	private boolean existeArquivo(URL url){
		boolean retorno = false;
		try {
			url.getContent();
			retorno = true;
		}	catch (Exception e){}
		return retorno;
	}
	
	/**
	 * Applet.getImage returns at once without loading the data, so a missing file is caught only
	 * by the existence check.
	 */
	private Image obterImagem(URL base, String nomeImagem) throws Exception{
		if (!existeArquivo(new URL(base, nomeImagem))){
			throw new ExcecaoEmTelis ("Erro ao carregar imagem: Arquivo inexistente ou inacessível ("+nomeImagem+").");
		}
		return applet.getImage(base, nomeImagem);
	}

   Imagem carregarImagem(String nomeDaImagem, String uri) throws Exception {

	   URL base = applet.getDocumentBase();
	   System.out.print("Carregando imagem " + nomeDaImagem + ": ");
	   Image imagem = obterImagem(base, uri);
	   
	  
		// MediaTracker needs a Component, so a throwaway Label serves; waitForAll blocks until the
		// image finishes loading or fails.
		MediaTracker tracker = new MediaTracker(new Label());
		tracker.addImage(imagem, 0);
		tracker.waitForAll();


		String url = new URL(base, uri).getFile();
		String extensao = "";
		if(url.toLowerCase().endsWith(".jpg")) {
			url = url.substring(0, url.length() - 4);
			extensao = ".jpg";
		}
		if(url.toLowerCase().endsWith(".gif")) {
			url = url.substring(0, url.length() - 4);
			extensao = ".gif";
		}
		if(url.toLowerCase().endsWith(".jpeg")) {
			url = url.substring(0, url.length() - 5);
			extensao = ".jpeg";
		}
		if(url.toLowerCase().endsWith(".png")) {
			url = url.substring(0, url.length() - 4);
			extensao = ".png";
		}
		if(nomeDaImagem == null) {
			nomeDaImagem = url.replace(' ', '_').replace('-', '_');
		}
		
		ImagemAWT im = new ImagemAWT(nomeDaImagem, uri, imagem, null, extensao);
		incluirImagem(im);

		System.out.println("Ok!");

		return im;
   }
   
	public Enumeration obterAtoresADisparar() {
		return atoresEmOrdemDeExecução.elements();
	}
	
	public String obterNomeDoAplique(){
		return nomeDoAplique;
	}
   
   /**
    * Like carregarImagem, the file is probed first; the Som keeps the resolved URL and the name as
    * given, even when it is null.
    */
   public Som carregarSom(String nomeDoSom, String uri) throws Exception {
	   URL base = applet.getDocumentBase();
	   URL url = new URL(base, uri);
		if (!existeArquivo(url)){
			throw new ExcecaoEmTelis ("Erro ao carregar som: Arquivo inexistente ou inacessível: "+url.getPath());
		}
	   Som som = new Som(nomeDoSom, url);
	   incluirSom(som);
	   return som;
	}

}
